/*
 * View contract with one method that replaces the podcast file list and one that appends to it.
 */
package com.selnotec.live.ui.podcard.search.file;

import com.selnotec.live.base.MvpView;
import com.selnotec.live.podcast.FileListResponse;

public interface PodcastFileView extends MvpView {

    void showPodcastList(FileListResponse fileListResponse);

    void appendPodcastList(FileListResponse fileListResponse);
}
