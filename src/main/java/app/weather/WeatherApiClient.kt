package app.weather

import java.util.concurrent.TimeUnit
import nj.z_2
import rg.c0_2
import rg.e0_2
import rg.x_2

class WeatherApiClient {

    companion object {
        /**
         * The trailing slash keeps relative paths such as "forecast.json" under v1 instead of
         * replacing that last segment.
         */
        val baseUrl: String = System.getProperty("ralvetra.weather.url") ?: "http://127.0.0.1:8089/v1/"

        /**
         * Volatile so threads reading outside the lock see an instance another thread has
         * assigned.
         */
        @Volatile
        private var retrofit: z_2? = null

        fun getInstance(): z_2 {
            return retrofit ?: synchronized(this) {
                val okHttpClient: c0_2.a_2 = c0_2.a_2()

                okHttpClient.k(30L, TimeUnit.SECONDS)
                okHttpClient.c(addJsonHeader())

                val client: c0_2 = okHttpClient.f()

                retrofit = z_2.b_2()
                    .c(baseUrl)
                    .b(oj.a_2.f())
                    .j(client)
                    .f()

                retrofit!!
            }
        }

        private fun addJsonHeader(): x_2 {
            return x_2 { chain: x_2.a_2 ->

                val request: e0_2 = chain.c()
                // Every outgoing request is rebuilt with a Content-Type of application/json.
                val requestBuilder = request.n()
                requestBuilder
                    .n("Content-Type", "application/json")
                    .p(request.m(), request.f())
                chain.f(requestBuilder.b())
            }
        }
    }
}
