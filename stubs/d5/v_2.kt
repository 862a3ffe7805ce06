// Stands for the AppSet client's remote call (Play services, not served).
package d5

class v_2(val api: Any)
