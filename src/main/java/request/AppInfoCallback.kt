package request

import app.ads2.Codec
import com.helper.data.network.model.ObjData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the reply's data to the request's listener, decrypted as the body was encrypted (and as it
 * came where there is no key); a failed call or a reply without data is an error.
 */
class AppInfoCallback(private val request: AppInfoRequest) : Callback<ObjData> {
    override fun onResponse(call: Call<ObjData>, response: Response<ObjData>) {
        // A reply with an error status usually has no body, so it ends in onError with its code,
        // for example "HTTP 500".
        val data = response.body()?.data
        if (data == null) {
            request.listener.onError("HTTP ${response.code()}")
        } else {
            request.listener.onSuccess(Codec.decode(data))
        }
    }

    override fun onFailure(call: Call<ObjData>, t: Throwable) {
        // The listener gets only the throwable's text, not its type or stack.
        request.listener.onError(t.toString())
    }
}
