/*
 * Implements TTHttpApi by sending each call through TTHttpRetrofitApi, a service interface created
 * from the IRetrofit the caller passes in. Each method follows the same path. It reports its
 * signature to moduleApiMonitor, turns the header map into a list of Header objects, and runs the
 * call synchronously. It then returns the body cast to String, or the raw bytes for
 * postDataStream. No state lives between calls apart from the monitor. SingletonHolder and the
 * companion provide one shared instance.
 */
package com.bytedance.ttgame.core.net

import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.ttgame.main.internal.net.IRetrofit
import com.bytedance.ttgame.main.internal.net.TTHttpApi
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor

class TTHttpApiImpl : TTHttpApi{

  @JvmField
  val moduleApiMonitor = ModuleApiMonitor()
  
    /**
     * ttnet http get 方法
     * @param addCommonPara 是否需要在url中自动添加公参
     * @param relativePath BaseURL之后的路径
     * @param queryMap url中的query参数。get请求使用。
     * @param headerMap 请求的header
     * @return get请求返回的数据
     */
    override fun get(retrofit: IRetrofit, addCommonPara: Boolean, relativePath: String?, queryMap:Map<String, String>?, headerMap: Map<String, String>?, extraInfo: Any?): String {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi",
                "com.bytedance.ttgame.core.net.TTHttpApiImpl", "get",
                arrayOf("com.bytedance.ttgame.main.internal.net.IRetrofit", "boolean", "java.lang.String", "java.util.Map", "java.util.Map", "java.lang.Object"), "java.lang.String");
        // A new service proxy is created from the given retrofit on every call, so each request
        // uses whatever configuration that IRetrofit carries.
        val httpApi =  retrofit.create(TTHttpRetrofitApi::class.java)

        // A null headerMap yields an empty list. Otherwise each entry becomes one Header in the
        // map's iteration order, e.g. {"A":"1","B":"2"} gives [Header(A,1), Header(B,2)].
        val headers = mutableListOf<Header>()
        headerMap?.forEach { (k, v) ->
            headers.add(Header(k, v))
        }

        // execute() blocks the calling thread until the response arrives. There is no try/catch
        // here, so any exception it throws reaches the caller.
        val exec = httpApi.get(addCommonPara, relativePath, queryMap, headers, extraInfo).execute()

        // A null or non-String body makes this cast throw.
        return exec.body() as String
    }



    /**
     * ttnet post请求接口
     * @param url 全url
     * @param headerMap 请求的header
     * @param map 请求的body
     * @return post请求返回的数据
     */
    override fun doPost(retrofit: IRetrofit, url: String?, headerMap: Map<String, String>?, map: Map<String, String>?): String {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi",
                "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost",
                arrayOf("com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "java.util.Map"), "java.lang.String");
        val httpApi =  retrofit.create(TTHttpRetrofitApi::class.java)

        val headers = mutableListOf<Header>()
        headerMap?.forEach { (k, v) ->
            headers.add(Header(k, v))
        }

        // The form map is passed through unchanged, including null.
        val exec = httpApi.doPost(url, headers, map).execute()

        return exec.body() as String
    }


    /**
     * ttnet post 请求接口.重载api
     */
    override fun doPost(retrofit: IRetrofit, url: String?, headerMap: Map<String, String>?, body: TTHttpApi.TTHttpBody): String {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi",
                "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost",
                arrayOf("com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi\$TTHttpBody"), "java.lang.String");
        val httpApi = retrofit.create(TTHttpRetrofitApi::class.java)

        val headers = mutableListOf<Header>()
        headerMap?.forEach { (k, v) ->
            headers.add(Header(k, v))
        }
        // body.type becomes the content type and body.data the raw bytes of the request body.
        val exec = httpApi.doPost(url, headers, TypedByteArray(body.type, body.data)).execute()

        return exec.body() as String
    }

    /**
     * ttnet post sdk http请求接口.重载api
     */
    override fun doPost(retrofit: IRetrofit, url: String?, headerMap: Map<String, String>?, body: TTHttpApi.TTHttpBody, addCommonParas: Boolean): String {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi",
                "com.bytedance.ttgame.core.net.TTHttpApiImpl", "doPost",
                arrayOf("com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi\$TTHttpBody", "boolean"), "java.lang.String");
        val httpApi =  retrofit.create(TTHttpRetrofitApi::class.java)

        val headers = mutableListOf<Header>()
        headerMap?.forEach { (k, v) ->
            headers.add(Header(k, v))
        }

        // Unlike the four-argument overload, this one forwards addCommonParas to the service call.
        val exec = httpApi.doPost(url, headers, TypedByteArray(body.type, body.data), addCommonParas).execute()

        return exec.body() as String
    }


    /**
     * 发送数据流
     * @param url 全url
     * @param headerMap 请求的header
     * @param body 数据流，以及数据格式Content Type
     * @param addCommonParas 是否需要添加公参
     * @return 发送的返回体
     */
    override fun postDataStream(retrofit: IRetrofit, url: String?, headerMap: Map<String, String>?, body: TTHttpApi.TTHttpBody, addCommonParas: Boolean): ByteArray {
        moduleApiMonitor.onApiEnter("core:impl:DEFAULT", "com.bytedance.ttgame.main.internal.net.TTHttpApi",
                "com.bytedance.ttgame.core.net.TTHttpApiImpl", "postDataStream",
                arrayOf("com.bytedance.ttgame.main.internal.net.IRetrofit", "java.lang.String", "java.util.Map", "com.bytedance.ttgame.main.internal.net.TTHttpApi\$TTHttpBody", "boolean"), "byte[]");
        val httpApi =  retrofit.create(TTHttpRetrofitApi::class.java)

        val headers = mutableListOf<Header>()
        headerMap?.forEach { (k, v) ->
            headers.add(Header(k, v))
        }
        val execute = httpApi.postDataStream(url, headers, TypedByteArray(body.type, body.data), addCommonParas).execute()
        // The response body is expected to be a TypedInput; any other type makes the cast throw.
        val inputStream = execute.body() as TypedInput
        val `in` = inputStream.`in`()
        // readBytes loads the whole stream into memory, and use closes it afterwards, even if
        // reading throws.
        val readBytes = `in`.use { it.readBytes() }
        return readBytes
    }

    /**
     * holder is built once, when SingletonHolder is first touched.
     */
    object SingletonHolder {
        val holder = TTHttpApiImpl()
    }

    companion object {

        /**
         * Returns that same object every time. The public constructor still allows separate
         * instances, each with its own monitor.
         */
        val instance: TTHttpApiImpl = SingletonHolder.holder

    }

}
