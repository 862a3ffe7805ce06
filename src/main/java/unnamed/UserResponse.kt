/*
 * Holds nullable user account, subscription and offer fields and derives two mutually exclusive
 * tiers for unsubscribed users with no request limit left.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class UserResponse(
	val user_id : Int?,
	val birthdate : String?,
	val country : String?,
	val gender : String?,
	val active : Int?,
	val offered : Int?,
	val primary_email : String?,
	val primary_phone : String?,
	val primary_name : String?,
	val response : Int?,
	val api_key : String?,
	val profile_image_url : String?,
	val isLoyalCustomer : Boolean?,
	val device_id : String?,
	val request_limit : Int?,
	val gets_notifications : Int?,
	val subscription_name : String?,
	val isSubscribed : Boolean?,
	val show_offer : Boolean?,
	val offer_image : String?,
	val showServicesDirectly : Boolean?,
	val subscription_name_ar : String?,
	val subscription_start_date : String?,
	val subscription_end_date : String?,
	val subscription_price : String?,
	val show_ads : Boolean?,
	val analyse_info_fetched : Boolean?,
	val solvidor_username : String?,
	val isReportName : Boolean? = null,
) {
	/**
	 * A null isSubscribed counts as unsubscribed and a null request_limit as 0, so null, null and
	 * isLoyalCustomer true gives true.
	 */
	fun isUserFreemium() : Boolean {
		return ((isSubscribed != true) && ((request_limit ?: 0) <= 0) && (isLoyalCustomer == true))
	}
	
	/**
	 * This uses the same unsubscribed, zero-limit test but needs isLoyalCustomer not to be true; a
	 * request_limit of 5 makes both checks false.
	 */
	fun isUserFree() : Boolean {
		return ((isSubscribed != true) && !isUserFreemium() && ((request_limit ?: 0) <= 0))
	}
}
