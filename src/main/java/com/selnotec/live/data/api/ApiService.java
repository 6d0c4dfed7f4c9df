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

import d.c.f;
import d.c.o;

import io.a.e_2;

import java.util.HashMap;
import java.util.List;

/**
 * Retrofit endpoint interface; relative paths resolve against the base URL set in ApiClient.
 */
public interface ApiService {
    @f(a = "home1") e_2<ApiResponse<NewsFeed>> getHomeNews();

    @d.c.e_2
    @o(a = "loadNewsByCategory") e_2<ApiResponse<HomeContent>> getNewsByCategory(@d.c.c_2(a = "categoryId") int categoryId);

    @d.c.e_2
    @o(a = "loadNewsByEvent") e_2<ApiResponse<List<NewsItem>>> getMoreNewsByEvent(@d.c.c_2(a = "eventId") int eventId, @d.c.c_2(a = "lastPublisherId") int lastPublisherId);

    @d.c.e_2
    @o(a = "loadPodcastDetail") e_2<ApiResponse<PodcastDetail>> getPodcastDetail(@d.c.c_2(a = "albumId") int albumId, @d.c.c_2(a = "idToken") String token);

    @d.c.e_2
    @o(a = "searchNews") e_2<ApiResponse<HomeTopNews>> searchNews(@d.c.c_2(a = "keyword") String keyword);

    /**
     * Same path as searchNews; passing lastPublisherId makes this the paging call and changes the
     * response shape.
     */
    @d.c.e_2
    @o(a = "searchNews") e_2<ApiResponse<List<NewsItem>>> searchNewsMore(@d.c.c_2(a = "keyword") String keyword, @d.c.c_2(a = "lastPublisherId") int lastPublisherId);

    /**
     * isFollow is sent as an int flag, not a boolean.
     */
    @d.c.e_2
    @o(a = "appFollowAlbum") e_2<ActionResponse> followAlbum(@d.c.c_2(a = "idToken") String idToken, @d.c.c_2(a = "isFollow") int isFollow, @d.c.c_2(a = "albumId") int albumId);

    @d.c.e_2
    @o(a = "userLogin") e_2<ActionResponse> userLogin(@d.c.c_2(a = "idToken") String idToken, @d.c.c_2(a = "LoginType") int loginType, @d.c.d_2 HashMap<String, Object> params);

    @d.c.e_2
    @o(a = "appGetvovschedule") e_2<ApiResponse<List<TrackInfo>>> getSchedule(@d.c.c_2(a = "vov") String vov, @d.c.c_2(a = "date") String date);


    @d.c.e_2
    @o(a = "insertTokenRefresh") e_2<ApiResponse> insertTokenRefresh(@d.c.d_2 HashMap<String, Object> params);

    @f(a = "getlistchannel") e_2<ApiResponse<List<MediaItem>>> getChannelListSimple();

    @d.c.e_2
    @o(a = "loadArticle") e_2<ApiResponse<ShareLinks>> getArticle(@d.c.c_2(a = "publisherId") int publisherId);

    @d.c.e_2
    @o(a = "loadPodcastCategory") e_2<ApiResponse<List<PodcastCategory>>> getPodcastCategory(@d.c.c_2(a = "type_id") int typeId, @d.c.c_2(a = "type_name") String typeName);

    @d.c.e_2
    @o(a = "appListFollowAlbum") e_2<AlbumFollowResponse> getFollowedAlbums(@d.c.c_2(a = "idToken") String idToken);

    /**
     * category_id is sent as a String, unlike the int ids elsewhere.
     */
    @d.c.e_2
    @o(a = "pCategoryDetail") e_2<PodcastItemsResponse> getCategoryDetail(@d.c.c_2(a = "category_id") String idTypeId, @d.c.c_2(a = "lastPodcastId") int lastPodcastId);

    /**
     * Shares its path with searchPodcastDetail but parses the reply as FileListResponse.
     */
    @d.c.e_2
    @o(a = "pSearchDetail") e_2<FileListResponse> searchPodcastFiles(@d.c.c_2(a = "keyword") String keyword, @d.c.c_2(a = "type_id") int typeId, @d.c.c_2(a = "lastPodcastId") int lastPodcastId);

    @d.c.e_2
    @o(a = "deleteTokenPush") e_2<ApiResponse> deleteTokenPush(@d.c.d_2 HashMap<String, Object> params);

    @f(a = "loadMenu") e_2<ApiResponse<List<CategoryNode>>> getMenu();

    @d.c.e_2
    @o(a = "loadMoreNews") e_2<ApiResponse<List<NewsItem>>> loadMoreNews(@d.c.c_2(a = "lastPublisherId") int publisherId);

    @d.c.e_2
    @o(a = "pSearchTopRs") e_2<PodcastResponse> searchTopResults(@d.c.c_2(a = "keyword") String keyword);

    @d.c.e_2
    @o(a = "pSearchDetail") e_2<PodcastListResponse> searchPodcastDetail(@d.c.c_2(a = "keyword") String keyword, @d.c.c_2(a = "type_id") int typeId, @d.c.c_2(a = "lastPodcastId") int lastId);

    @f(a = "podcast") e_2<ApiResponse<PodcastHome>> getPodcasts();

    @d.c.e_2
    @o(a = "loadNewsByEvent") e_2<ApiResponse<HomeTopNews>> getNewsEvent(@d.c.c_2(a = "eventId") int eventId);

    /**
     * Uses getlistchannel1, a different path from getChannelListSimple, and returns ResultDetail.
     */
    @f(a = "getlistchannel1") e_2<ResultDetail> getChannelList();
}
