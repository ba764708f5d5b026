/*
 * Declares one Retrofit call that POSTs a prepared body to a caller-supplied URL with
 * caller-supplied headers and hands back the response body as TypedInput.
 */
package com.bytedance.ttgame.module.fileupload.impl;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;

public interface FileUploadRetrofitService {
    @POST
    Call<TypedInput> uploadFiles(@Url String url, @Body TypedOutput body, @HeaderList List<Header> headers);
}
