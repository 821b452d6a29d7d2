package app.network

import app.util.ApiConstants
import com.helper.data.network.pool.RemoteServices
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The ad helper's one Retrofit service, made on first use. Its calls name their endpoint (@Url),
 * which resolves against ApiConstants.BASE_URL.
 */
class ServiceHolder {
    var remoteServices: RemoteServices? = null

    fun setup() {
        // Each call builds a new service and replaces instance. instance stays null until setup
        // has run once.
        remoteServices = Retrofit.Builder()
            .baseUrl(ApiConstants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RemoteServices::class.java)
        instance = this
    }

    companion object {
        var instance: ServiceHolder? = null
    }
}
