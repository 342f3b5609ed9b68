/*
 * Serves calls on a dynamic proxy by matching method name, return type and argument count. The
 * caller reads two results afterwards: unsupported turns true once "unsupported" is called, and
 * selectedProtocol holds the protocol this handler chose or was told about.
 */
package app.common

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList

class ProtocolNegotiator(@JvmField val protocols: ArrayList<String>) : InvocationHandler {

    @JvmField
    var unsupported: Boolean = false
    @JvmField
    var selectedProtocol: String? = null

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        var args: Array<out Any>? = args
        // A call without arguments arrives with null args, so it is replaced by an empty array
        // before the size checks.
        if (args == null) args = arrayOf<Any>()

        var methodName = method.name
        var returnType = method.returnType
        if (methodName == "supports" && Boolean::class.javaPrimitiveType == returnType) {
            return true
        } else if (methodName == "unsupported" && Void.TYPE == returnType) {
            unsupported = true
            return null
        } else if (methodName == "protocols" && args.size == 0) {
            return protocols
        } else if ((methodName == "selectProtocol" || methodName == "select") && String::class.java == returnType && args.size == 1 && args[0] is List<*>) {
            val serverProtocols = args[0] as List<String>
            // The server's order decides: the first server entry that is also in protocols wins.
            // The fallback needs protocols to be non-empty, because protocols[0] throws on an
            // empty list.
            var i = 0
            val size = serverProtocols.size
            while (i < size) {
                if (protocols.contains(serverProtocols[i])) {
                    return (serverProtocols[i]).also { selectedProtocol = it }
                }
                i++
            }
            // No match: fall back to the first of our own protocols.
            return protocols[0].also { selectedProtocol = it }
        } else if ((methodName == "protocolSelected" || methodName == "selected") && args.size == 1) {
            this.selectedProtocol = args[0] as String
            return null
        } else {
            // Any other method is invoked reflectively on this handler with the same arguments.
            return method.invoke(this, *args)
        }
    }
}
