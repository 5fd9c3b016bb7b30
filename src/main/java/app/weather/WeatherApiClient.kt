/*
 * Lazily builds a single Retrofit instance and returns it on every later call. It uses Gson
 * conversion and an OkHttp client with a 30-second connect timeout that adds a JSON Content-Type
 * header. The base URL comes from a system property when one is set.
 */
package app.weather

import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Interceptor

class WeatherApiClient {

    companion object {
        val baseUrl: String = System.getProperty("ralvetra.weather.url") ?: "https://api.weatherapi.com/v1/"

        @Volatile
        private var retrofit: Retrofit? = null

        fun getInstance(): Retrofit {
            return retrofit ?: synchronized(this) {
                // Checked again under the lock, so a thread that waited while another built the
                // instance returns that one instead of building a second.
                retrofit?.let { return it }
                val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()

                okHttpClient.connectTimeout(30L, TimeUnit.SECONDS)
                okHttpClient.addInterceptor(addJsonHeader())

                val client: OkHttpClient = okHttpClient.build()

                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .client(client)
                    .build()

                retrofit!!
            }
        }

        private fun addJsonHeader(): Interceptor {
            return Interceptor { chain: Interceptor.Chain ->

                val request: Request = chain.request()
                val requestBuilder = request.newBuilder()
                // header() replaces any Content-Type already set, while the method and body are
                // carried over unchanged.
                requestBuilder
                    .header("Content-Type", "application/json")
                    .method(request.method, request.body)
                chain.proceed(requestBuilder.build())
            }
        }
    }
}
