package app.profile

/** The navigation the profile's share-rewards branch draws its screen with. */
typealias ProfileContext = androidx.navigation.NavHostController
