/*
 * Drives a menu screen with three child card fragments (share, search log and languages) that are
 * placed in fragMeno_cardContainer, plus an optional custom ad and taps for search, services and
 * ad removal. initViews runs four steps in order: it reads the notificationType extra, builds the
 * cards through m over the child fragment manager, prepares refreshAction and picks an ad. The
 * show methods and onHiddenChanged share fragmentManager, fragmentTransaction and the three card
 * instances. Each of them takes a fresh u from i() and ends with g(). onStart selects the
 * search-log card unless preferences say cards should be hidden.
 */
package com.zendador.menoma3ay.screen.menom3ay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.m;
import androidx.fragment.app.u;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.searchLog.view.SearchLogFragment;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.screen.setLanguage.view.LanguagesFragment;
import com.zendador.menoma3ay.screen.share.view.ShareFragment;

import com.zendador.menoma3ay.utils.RefreshListener;
import com.zendador.menoma3ay.utils.AdType;
import com.zendador.menoma3ay.utils.AdItem;
import com.zendador.menoma3ay.utils.AdItemList;

import java.util.Random;

/**
 * Relies on BaseFragment for preferences, the getLayoutResId and initViews hooks, and the bold and
 * regular typeface getters used in onStart.
 */
public class MenoM3ayFragment extends BaseFragment
{

    /**
     * Read once from the host activity's intent in initViews, defaulting to 0 when the extra is
     * absent; the value 4 makes setupFragments open the share card at once.
     */
    private   int notificationType = 0;
    @BindView(R.id.fragMenoIvShare)
    AppCompatImageView fragMenoIvShare;
    @BindView(R.id.fragMenoIvLanguage)
    AppCompatImageView fragMenoIvLanguage;
    @BindView(R.id.fragMenoIvSearchLog)
    AppCompatImageView fragMenoIvSearchLog;
    @BindView(R.id.edt_search_text)
    AppCompatTextView edt_search_text;
    @BindView(R.id.services)
    AppCompatTextView services;
    @BindView(R.id.title_search)
    AppCompatTextView title_search;
    @BindView(R.id.shareTV)
    AppCompatTextView shareTV;
    @BindView(R.id.searchLogTV)
    AppCompatTextView searchLogTV;
    @BindView(R.id.languageTV)
    AppCompatTextView languageTV;
    @BindView(R.id.ivCustomAd)
    AppCompatImageView ivCustomAd;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.framAdView)
    FrameLayout framAdView;

    /**
     * Built over getChildFragmentManager(), so the cards belong to this fragment rather than to
     * the activity; every u used below comes from its i().
     */
    private m fragmentManager;
    /**
     * Replaced with a fresh value from i() at the start of every card switch and finished with
     * g(), so no switch reuses an earlier one.
     */
    private u fragmentTransaction;
    /**
     * Created once in setupFragments and reused by every switch, which is why each show method
     * checks isAdded before calling b.
     */
    private ShareFragment shareFragment;
    private SearchLogFragment searchLogFragment;
    private LanguagesFragment languagesFragment;

    /**
     * Set together with adClickUrl from the same randomly picked AdItem, so the image the user
     * sees and the link a tap opens always match.
     */
    private String adImageUrl = "";
    private String adClickUrl = "";

    @Override
    protected  int getLayoutResId()
    {
        return R.layout.fragment_meno_m3ay;
    }

    /**
     * Order matters: notificationType must be read before setupFragments tests it, and the card
     * instances must exist before any show method runs.
     */
    @Override
    protected  void initViews(View view)
    {
        readNotificationType();
        setupFragments();
        setupRefreshAction();
        chooseRandomAd();
    }

    private void readNotificationType()
    {
        notificationType = requireActivity().getIntent().getIntExtra("notificationType",0);
    }

    private void setupFragments()
    {
        fragmentManager = new m(getChildFragmentManager());
        fragmentTransaction = fragmentManager.i();
        shareFragment = ShareFragment.newInstance();
        searchLogFragment = SearchLogFragment.newInstance();
        languagesFragment = LanguagesFragment.newInstance();
        // The cards are only instantiated here; each is given to b with the container id the first
        // time its show method runs.
        fragmentTransaction.g();

        // A notification carrying type 4 preselects the share card; any other value leaves the
        // choice to onStart.
        if (notificationType == 4) {
            showShare();
        }

    }

    /**
     * Public hook for other code; invoking it shows the share card after a 500 ms delay instead of
     * at once.
     */
    public RefreshListener refreshAction;
    private void setupRefreshAction()
    {
        refreshAction = () -> scheduleDelayedShare();
    }

    private void scheduleDelayedShare()
    {
        // Handler() binds to the calling thread's Looper, so refreshAction must run on a Looper
        // thread; the fragment may be detached when the 500 ms pass, which showShare's guards
        // handle.
        new Handler().postDelayed(() -> showShare(), 500);
    }

    private void loadCustomAd()
    {
        // Taking the AdView out of its frame gives the slot to ivCustomAd.
        framAdView.removeView(adView);
        ivCustomAd.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.ALL keeps the image on disk, so reopening the screen with the same ad
        // URL can skip the download.
        Glide.with(requireContext()).load(adImageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivCustomAd);
    }


    public static MenoM3ayFragment newInstance()
    {
        return new MenoM3ayFragment();
    }

    private void chooseRandomAd()
    {
        // AdType.NONE skips the pick entirely, leaving both ad URLs at their initial values and
        // the ad views untouched.
        if (preferences.getAdType() == AdType.NONE) {
            return;
        }

        AdItemList itemList = preferences.getAdItems();
        // With no item listed there is no ad to choose (nextInt(0) would throw).
        int itemsCount = itemList.items.size();
        if (itemsCount == 0) {
            return;
        }

        int min = 0;
        // nextInt(max) returns 0 to itemsCount - 1 and min is 0, so i1 is a valid index; with 3
        // items it is 0, 1 or 2, each equally likely.
        int max = 0 + itemsCount;

        Random r = new Random();
        int i1 = r.nextInt(max) + min;

        AdItem adItem = itemList.items.get(i1);
        adImageUrl = adItem.image;
        adClickUrl = adItem.url;

        // Only CUSTOM and TIME_VIEWER load the image; any other type keeps the chosen URLs but
        // shows nothing here.
        if (preferences.getAdType() == AdType.CUSTOM) {
            loadCustomAd();
        }
        else if (preferences.getAdType() == AdType.TIME_VIEWER)
        {
            // timer ads: the custom ad is shown about half of the time
            int i = 1 + (int)(Math.random() * ((2 - 1) + 1));

            // Math.random() lies in [0, 1), so doubling and truncating gives 0 or 1 and i is 1 or
            // 2; for example 0.73 gives 1 + 1 = 2, which loads the ad, while 0.41 gives 1 and
            // shows nothing.
            if (i != 1) {
                Log.d("TestAds", "Show TimeViewer ads");
                loadCustomAd();
            }
        }
    }

    /**
     * Each show method follows one sequence: an accent stroke on its own icon and white on the
     * other two, then a fresh u, m on the other two cards, b only if this card is not yet added,
     * then s on this card and g.
     */
    private void showLanguages()
    {
        fragMenoIvLanguage.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_accent));
        fragMenoIvShare.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_white));
        fragMenoIvSearchLog.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_white));

        fragmentTransaction = fragmentManager.i();

        fragmentTransaction.m(shareFragment);
        fragmentTransaction.m(searchLogFragment);


        // The card instance persists across switches, so b runs on the first visit and later
        // visits use only m and s.
        if (!languagesFragment.isAdded()) {
            fragmentTransaction.b(R.id.fragMeno_cardContainer, languagesFragment);
        }

        fragmentTransaction.s(languagesFragment);

        fragmentTransaction.g();
    }

    private void showSearchLog()
    {
        fragMenoIvSearchLog.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_accent));
        fragMenoIvLanguage.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_white));
        fragMenoIvShare.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_white));

        fragmentTransaction = fragmentManager.i();
        fragmentTransaction.m(languagesFragment);
        fragmentTransaction.m(shareFragment);


        // onStart calls this method on every start unless cards are hidden, so later starts skip
        // this branch while the card stays added.
        if (!searchLogFragment.isAdded()) {
            fragmentTransaction.b(R.id.fragMeno_cardContainer, searchLogFragment);
        }

        fragmentTransaction.s(searchLogFragment);

        fragmentTransaction.g();
    }

    private void showShare()
    {
        // showShare can run 500 ms late through refreshAction, so it first checks that the
        // fragment is still attached and has a context; without this, requireActivity below would
        // throw.
        if(!isAdded()|| getContext() == null) {
            return;
        }
        // Showing a card is skipped once the host activity is destroyed or finishing.
        if (requireActivity().isDestroyed() || requireActivity().isFinishing()) {
            return;
        }

        fragMenoIvShare.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_accent));
        fragMenoIvSearchLog.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_white));
        fragMenoIvLanguage.setBackground(getContext().getResources().getDrawable(R.drawable.shape_stroke_white));

        fragmentTransaction = fragmentManager.i();

        fragmentTransaction.m(languagesFragment);
        fragmentTransaction.m(searchLogFragment);


        if (!shareFragment.isAdded()) {
            fragmentTransaction.b(R.id.fragMeno_cardContainer, shareFragment);
        }

        fragmentTransaction.s(shareFragment);

        fragmentTransaction.g();
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser)
    {
        // Fragment passes true here when this fragment becomes hidden, so the branch below runs
        // when it is shown again.
        super.onHiddenChanged(isVisibleToUser);
        // Uses the same attachment and activity checks as showShare, because requireContext below
        // throws when the fragment is detached.
        if (!isAdded()) {
            return;
        }
        if (requireActivity().isDestroyed() || requireActivity().isFinishing()) {
            return;
        }

        if (!isVisibleToUser) {
            // hide every card and clear the selection
            if ( preferences.shouldHideCards())
            {
                // Runs only when preferences ask for hidden cards: all three icons return to white
                // and m is called on every card within one u that ends with g(), so no card stays
                // selected.
                fragMenoIvShare.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_white));
                fragMenoIvSearchLog.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_white));
                fragMenoIvLanguage.setBackground(requireContext().getResources().getDrawable(R.drawable.shape_stroke_white));

                fragmentTransaction = fragmentManager.i();
                fragmentTransaction.m(shareFragment);
                fragmentTransaction.m(searchLogFragment);
                fragmentTransaction.m(languagesFragment);
                fragmentTransaction.g();

            }

        }
    }


    /**
     * One handler serves all seven bound ids. The outer catch drops IllegalStateException, which
     * requireContext, requireActivity and startActivity throw once the fragment is detached, so a
     * late tap does nothing instead of crashing.
     */
    @OnClick({  R.id.fragMenolnLanguages,R.id.fragMenolnShare,R.id.fragMenolnSearchLog,R.id.fragMenom3ay_cardServices,
            R.id.fragMenoLnSearch,R.id.layBannerTvRemoveAd,R.id.ivCustomAd})
    void onClick(View view)
    {
           try {
               switch (view.getId())
               {
                   case R.id.ivCustomAd:
                       try {
                           // Uri.parse does not validate adClickUrl, so a link that no installed
                           // app can open ends in the ActivityNotFoundException catch.
                           startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(adClickUrl)));
                       } catch (ActivityNotFoundException anfe) {
                           // no app can open the ad link
                       }
                       break;
                   case R.id.layBannerTvRemoveAd:
                       new AdHelper().removeAds(getActivity());
                       break;
                   case R.id.fragMenoLnSearch:
                       // Search goes to the static listener on HomeActivity with the action name
                       // "search" and no payload, so that listener must be set before this tap.
                       HomeActivity.homeActionListener.onAction("search",null);
                       break;
                   case R.id.fragMenolnLanguages:
                       showLanguages();
                       break;
                   case R.id.fragMenolnShare:
                       showShare();
                       break;
                   case R.id.fragMenolnSearchLog:
                       showSearchLog();
                       break;
                   case R.id.fragMenom3ay_cardServices:
                       Intent intent = new Intent(getActivity(),ServiceActivity.class)
                               .putExtra("showOffer",0);
                       startActivity(intent);
                       break;
               }
           }catch (IllegalStateException e)
           {
           }
    }

    @Override
    public  void onStart()
    {
        super.onStart();
        // This runs on each start, so returning to the screen reselects the search-log card and
        // its icon unless preferences hide the cards.
        if (!preferences.shouldHideCards()) {
            showSearchLog();
        }
        // Fonts are reapplied on every start; title_search alone gets the regular typeface and the
        // other labels get bold.
        edt_search_text.setTypeface(getBoldTypeface());
        services.setTypeface(getBoldTypeface());
        shareTV.setTypeface(getBoldTypeface());
        searchLogTV.setTypeface(getBoldTypeface());
        title_search.setTypeface(getRegularTypeface());
        languageTV.setTypeface(getBoldTypeface());
    }
}
