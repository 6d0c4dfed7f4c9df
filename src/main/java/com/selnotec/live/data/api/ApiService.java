/*
 * Retrofit declaration of the backend endpoints; each path is resolved against the base URL set in
 * ApiClient. Form-encoded POSTs send their @Field and @FieldMap values as the request body. Each
 * method returns an Observable that performs the HTTP call when it is subscribed. Several list
 * endpoints page by passing the last seen publisher or podcast id. Some server paths are declared
 * twice with different response types, and the caller picks one by which parameters it supplies.
 */
package com.selnotec.live.data.api;

import com.selnotec.live.model.ApiResponse;
import com.selnotec.live.model.NewsItem;
import com.selnotec.live.category.CategoryNode;
import com.selnotec.live.model.common.ActionResponse;
import com.selnotec.live.home.HomeContent;
import com.selnotec.live.home.HomeTopNews;
import com.selnotec.live.home.ShareLinks;
import com.selnotec.live.media.MediaItem;
import com.selnotec.live.news.NewsFeed;
import com.selnotec.live.podcast.AlbumFollowResponse;
import com.selnotec.live.podcast.FileListResponse;
import com.selnotec.live.podcast.PodcastCategory;
import com.selnotec.live.podcast.PodcastDetail;
import com.selnotec.live.podcast.PodcastHome;
import com.selnotec.live.podcast.PodcastItemsResponse;
import com.selnotec.live.podcast.PodcastListResponse;
import com.selnotec.live.podcast.PodcastResponse;
import com.selnotec.live.model2.ResultDetail;
import com.selnotec.live.model2.TrackInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;

public interface ApiService {
    @GET("home1") Observable<ApiResponse<NewsFeed>> getHomeNews();

    @FormUrlEncoded
    @POST("loadNewsByCategory") Observable<ApiResponse<HomeContent>> getNewsByCategory(@Field("categoryId") int categoryId);

    /**
     * Same path as getNewsEvent, but with a lastPublisherId cursor and parsed as a bare news list,
     * for loading further pages of one event.
     */
    @FormUrlEncoded
    @POST("loadNewsByEvent") Observable<ApiResponse<List<NewsItem>>> getMoreNewsByEvent(@Field("eventId") int eventId, @Field("lastPublisherId") int lastPublisherId);

    @FormUrlEncoded
    @POST("loadPodcastDetail") Observable<ApiResponse<PodcastDetail>> getPodcastDetail(@Field("albumId") int albumId, @Field("idToken") String token);

    @FormUrlEncoded
    @POST("searchNews") Observable<ApiResponse<HomeTopNews>> searchNews(@Field("keyword") String keyword);

    /**
     * Second form of searchNews: passing lastPublisherId fetches the next page as a plain list
     * instead of the first-page HomeTopNews shape.
     */
    @FormUrlEncoded
    @POST("searchNews") Observable<ApiResponse<List<NewsItem>>> searchNewsMore(@Field("keyword") String keyword, @Field("lastPublisherId") int lastPublisherId);

    @FormUrlEncoded
    @POST("appFollowAlbum") Observable<ActionResponse> followAlbum(@Field("idToken") String idToken, @Field("isFollow") int isFollow, @Field("albumId") int albumId);

    @FormUrlEncoded
    @POST("userLogin") Observable<ActionResponse> userLogin(@Field("idToken") String idToken, @Field("LoginType") int loginType, @FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("appGetvovschedule") Observable<ApiResponse<List<TrackInfo>>> getSchedule(@Field("vov") String vov, @Field("date") String date);


    /**
     * Declared with a raw ApiResponse, so no payload type is specified for the reply.
     */
    @FormUrlEncoded
    @POST("insertTokenRefresh") Observable<ApiResponse> insertTokenRefresh(@FieldMap HashMap<String, Object> params);

    @GET("getlistchannel") Observable<ApiResponse<List<MediaItem>>> getChannelListSimple();

    @FormUrlEncoded
    @POST("loadArticle") Observable<ApiResponse<ShareLinks>> getArticle(@Field("publisherId") int publisherId);

    @FormUrlEncoded
    @POST("loadPodcastCategory") Observable<ApiResponse<List<PodcastCategory>>> getPodcastCategory(@Field("type_id") int typeId, @Field("type_name") String typeName);

    @FormUrlEncoded
    @POST("appListFollowAlbum") Observable<AlbumFollowResponse> getFollowedAlbums(@Field("idToken") String idToken);

    @FormUrlEncoded
    @POST("pCategoryDetail") Observable<PodcastItemsResponse> getCategoryDetail(@Field("category_id") String idTypeId, @Field("lastPodcastId") int lastPodcastId);

    @FormUrlEncoded
    @POST("pSearchDetail") Observable<FileListResponse> searchPodcastFiles(@Field("keyword") String keyword, @Field("type_id") int typeId, @Field("lastPodcastId") int lastPodcastId);

    @FormUrlEncoded
    @POST("deleteTokenPush") Observable<ApiResponse> deleteTokenPush(@FieldMap HashMap<String, Object> params);

    @GET("loadMenu") Observable<ApiResponse<List<CategoryNode>>> getMenu();

    @FormUrlEncoded
    @POST("loadMoreNews") Observable<ApiResponse<List<NewsItem>>> loadMoreNews(@Field("lastPublisherId") int publisherId);

    @FormUrlEncoded
    @POST("pSearchTopRs") Observable<PodcastResponse> searchTopResults(@Field("keyword") String keyword);

    /**
     * pSearchDetail is declared twice with the same fields: searchPodcastFiles parses the reply as
     * FileListResponse, and this method parses it as PodcastListResponse.
     */
    @FormUrlEncoded
    @POST("pSearchDetail") Observable<PodcastListResponse> searchPodcastDetail(@Field("keyword") String keyword, @Field("type_id") int typeId, @Field("lastPodcastId") int lastId);

    @GET("podcast") Observable<ApiResponse<PodcastHome>> getPodcasts();

    @FormUrlEncoded
    @POST("loadNewsByEvent") Observable<ApiResponse<HomeTopNews>> getNewsEvent(@Field("eventId") int eventId);

    /**
     * A separate path from getChannelListSimple's getlistchannel, parsed into ResultDetail instead
     * of ApiResponse<List<MediaItem>>.
     */
    @GET("getlistchannel1") Observable<ResultDetail> getChannelList();
}
