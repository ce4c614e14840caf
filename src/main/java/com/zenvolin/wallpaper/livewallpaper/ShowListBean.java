/*
 * Holds a page of live wallpapers: a count and a list of entries, each with an id, title, video
 * string and preview string, exposed through plain getters and setters.
 */
package com.zenvolin.wallpaper.livewallpaper;

import java.util.List;

/*动态壁纸列表*/
public class ShowListBean {
    /**
     * Stored apart from list and never checked against the list's size.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created without an outer ShowListBean.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String video;
        private String preview;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }
    }
}
