// Stands for androidx.navigation.NavHostController as the shrunk build names it (H3.u_2).
package H3

typealias u_2 = androidx.navigation.NavHostController
