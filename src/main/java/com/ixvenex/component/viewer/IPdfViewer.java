/*
 * Extends the file viewer contract with PDF page navigation, zoom, scale, timed playback and
 * reset.
 */
package com.ixvenex.component.viewer;

public interface IPdfViewer extends IFileViewer {
    void startPlay(int interval,boolean reverse);

    void stopPlay();

    void zoomIn();

    void zoomOut();

    void nextPage();

    void previousPage();

    void firstPage();

    void lastPage();

    void setScale(String scale);

    /**
     * 重置
     */
    void reset();
}
