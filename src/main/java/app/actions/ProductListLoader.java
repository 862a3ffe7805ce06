/*
 * Coroutine body that starts a purchase flow for the product ids of the currently loaded points
 * plans. invoke builds a fresh instance through create and runs invokeSuspend once. That call
 * returns without action when no plans are loaded or the product list is empty. Otherwise it
 * collects the non-null product ids, wraps them with the view model in a ClickActionLambda, and
 * passes the coroutine from PurchaseFlowCoroutineKt.purchaseFlowCoroutine to app.coroutines.E_2.x
 * together with the view model's viewModelScope.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;
import androidx.compose.runtime.MutableState;
import app.billing.PurchaseFlowCoroutineKt;
import kotlin.jvm.functions.Function0;
import app.billing.SubscriptionViewModel;
import app.calllog.widget.ClickActionLambda;
import com.gartenia.callerid.model.secondnumber.PointsPlan;
import com.gartenia.callerid.model.secondnumber.PointsPlansResponse;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class ProductListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SubscriptionViewModel viewModel;
   public final MutableState plansState$delegate;

   public ProductListLoader(SubscriptionViewModel viewModel, MutableState plansState, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.plansState$delegate = plansState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ProductListLoader(this.viewModel, this.plansState$delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke returns Unit no matter what invokeSuspend produces, since that body has no
      // suspension point.
      ProductListLoader loader = (ProductListLoader) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumption carried a failure, before any state is read.
      kotlin.ResultKt.throwOnFailure(result);
      PointsPlansResponse plans = (PointsPlansResponse) this.plansState$delegate.getValue();
      if (plans != null) {
         List<PointsPlan> products = plans.getProducts();
         // Both a null and an empty product list stop here, so no purchase flow is launched with
         // nothing to buy.
         if (products != null && !products.isEmpty()) {
            // The state is read again to build the id list; if it has become null between the two
            // reads, the empty list is used.
            PointsPlansResponse currentPlans = (PointsPlansResponse) this.plansState$delegate.getValue();
            List<PointsPlan> currentProducts;
            List productIds;
            if (currentPlans != null && (currentProducts = currentPlans.getProducts()) != null) {
               ArrayList ids = new ArrayList<>();
               productIds = ids;
               for (PointsPlan plan : currentProducts) {
                  String productId;
                  // Null plans and null ids are dropped while order is kept, so [X, null, Y] gives
                  // [X, Y].
                  if (plan != null) {
                     productId = plan.getProduct_id();
                  } else {
                     productId = null;
                  }

                  if (productId != null) {
                     ids.add(productId);
                  }
               }
            } else {
               productIds = EmptyList.INSTANCE;
            }

            SubscriptionViewModel viewModel = this.viewModel;
            // The same id list goes both into this ClickActionLambda, built with the value 9, and
            // into the purchase flow coroutine.
            ClickActionLambda onResult = new ClickActionLambda(viewModel, 9, productIds);
            app.coroutines.E_2.x(ViewModelKt.getViewModelScope(viewModel), null, null, PurchaseFlowCoroutineKt.purchaseFlowCoroutine(viewModel, productIds, (Function0) onResult), 3);
         }
      }

      return Unit.INSTANCE;
   }
}
