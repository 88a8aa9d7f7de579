/*
 * Declares three Retrofit requests that return RxJava Observables: a gift claim and a
 * search-history lookup on the vip-tagged host, and a company search tagged api. The company
 * search path has no leading slash, so Retrofit appends it to the base URL's own path instead of
 * the host root.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.common.SearchCompanyEntity;
import com.zenlavex.common.entity.search.HistoryKeysEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface OtherApis {
    /**
     * The gift reply is parsed into a generic Gson JsonObject, not a typed entity, so its fields
     * have to be read by name.
     */
    @GET("/api/operate/receiveGift.html")
    @Headers("base_url:vip")
    Observable<HttpResult<JsonObject>> getGift(@Header("event_location") String location,
                                               @Header("event_location_pre") String locationPre);

    /**
     * 获取搜索历史关键词
     * @return
     */
    @GET("/api/main/v2/searchKeys.html")
    @Headers("base_url:vip")
    Observable<HttpResult<HistoryKeysEntity>> getSearchHistoryKeys();

    /**
     * 搜索出所有的公司
     * @param key
     * @return
     */
    @GET("seachAPI/getCompanyData")
    @Headers("base_url:api")
    Observable<HttpResult<List<SearchCompanyEntity>>> searchCompanies(@Query("key") String key);
}
