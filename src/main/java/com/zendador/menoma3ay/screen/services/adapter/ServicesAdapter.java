/*
 * Shows a list of ProductInfo services as cards, filling each row with time, description, price
 * and image, and sends card taps to the base adapter's item click listener. onCreateViewHolder
 * inflates the layout id given to the constructor and wraps it in a ServiceHolder, whose fields
 * are filled by ButterKnife. onBindViewHolder then picks Arabic or English text by the current
 * locale and loads the image only when the network is reachable. The adapter reads the context,
 * items, layout id and listener it inherits from BaseRecyclerAdapter.
 */
package com.zendador.menoma3ay.screen.services.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;

import com.zendador.menoma3ay.utils.NetworkUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.List;

public class ServicesAdapter extends BaseRecyclerAdapter<ProductInfo> {


    public ServicesAdapter(Context context, List<ProductInfo> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProductInfo productInfo = items.get(position);
        Log.e("serviceID ",productInfo.getId() +" " +productInfo.getServiceId());

        ServiceHolder myHolder = (ServiceHolder) holder;
        // Only the language code "ar" selects the Arabic fields, and any other language falls back
        // to the English ones.
        if (LocaleUtils.getLocale(context).getLanguage().equals("ar")) {
            myHolder.reServicesTvTime.setText(productInfo.getTimeAr());
            myHolder.reServicesTvDescription.setText(productInfo.getDescriptionAr());
        }else{
            myHolder.reServicesTvTime.setText(productInfo.getTimeEn());
            myHolder.reServicesTvDescription.setText(productInfo.getDescriptionEn());
        }
        // The price value is followed by a space and a dollar sign, so a price of 25 shows as "25
        // $".
        myHolder.reServicesTvPrice.setText(productInfo.getPrice() +" "+"$");
        myHolder.reServicesTvDescription.setTypeface(getDescriptionFont());
        myHolder.reServicesTvPrice.setTypeface(getPriceFont());
        myHolder.reServicesTvTime.setTypeface(getPriceFont());

        // Without a network the image view is cleared instead of loaded, so a recycled row does
        // not keep showing the image of the item it held before.
        if (NetworkUtils.isNetworkAvailable(context))
        Glide.with(context).load(productInfo.getImageUrl()).into(myHolder.reServicesIvServiceImage);
        else
        Glide.with(context).clear(myHolder.reServicesIvServiceImage);

        // The listener is replaced on every bind, so a recycled card reports the position it was
        // most recently bound to.
        myHolder.reServicesCardMain.setOnClickListener(v -> onItemClicked(position, v));

    }

    private void onItemClicked(int position, View v) {
        // Every service card passes false as the third argument to the listener.
        itemClickListener.onItemClick(v, position, false);
    }


    class ServiceHolder extends BaseViewHolder {
        @BindView(R.id.reServicesCardMain)
        CardView reServicesCardMain;
        @BindView(R.id.reServicesTvTime)
        AppCompatTextView reServicesTvTime;
        @BindView(R.id.reServicesTvDescription)
        AppCompatTextView reServicesTvDescription;
        @BindView(R.id.reServicesTvPrice)
        AppCompatTextView reServicesTvPrice;
        @BindView(R.id.reServicesIvServiceImage)
        ImageView reServicesIvServiceImage;

        ServiceHolder(View itemView) {
            super(itemView);
            bindViews(itemView);

        }
    }


}
