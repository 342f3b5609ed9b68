/*
 * Runs one step of an OkHttp-style interceptor chain for a RealCall. It checks three flags on the
 * call under the call's lock, then asks the call's ExchangeFinder for a codec and wraps it in an
 * Exchange. It stores that Exchange in two fields on the call and sets two flags under the lock.
 * Finally it passes the request to a copy of the chain that carries the Exchange.
 */
package app.network.connect

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealCall
import app.network.connect.RouteException
import okhttp3.internal.http.RealInterceptorChain
import util.Errors

object ConnectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val call: RealCall = realChain.a
        val request: Request = realChain.e

        // Each check throws IllegalStateException if it fails, so the call is refused before any
        // connection work starts.
        synchronized(call) {
            check(call.t) { "released" }
            check(!call.s)
            check(!call.r)
        }

        val exchangeFinder: ExchangeFinder = call.n!!
        val codec = try {
            exchangeFinder.a(realChain.f, call.h.m, request.b != "GET", realChain.g, realChain.h).j(call.h, realChain)
        } catch (e: RouteException) {
            exchangeFinder.b(e.i)
            throw e
        } catch (e: IOException) {
            exchangeFinder.b(e)
            throw RouteException(e)
        }
        val exchange = Exchange(call, exchangeFinder, codec)

        call.q = exchange
        call.v_2 = exchange
        synchronized(call) {
            call.r = true
            call.s = true
        }

        if (call.u) Errors.fail("Canceled") else return realChain.a(exchange = exchange).proceed(request)
    }
}
