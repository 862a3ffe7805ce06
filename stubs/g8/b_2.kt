// Gson's SerializedName under the short name R8 gave it.
package g8

typealias b_2 = com.google.gson.annotations.SerializedName
