/*
 * Holds a celebrity's display fields plus seven per-network link lists, each made of SocialLink
 * title and URL pairs. type is the only field with a setter.
 */
package com.zendador.menoma3ay.screen.celebrity.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A celebrity as the API lists it: name, details, photo and links per social network. Type 1
 * marks the list's categories entry instead of a celebrity.
 */
public class CelebrityItem implements Serializable {
    private String name;
    private String details;
    private String imageUrl;
    /**
     * Defaults to 0 unless set. setType lets the caller tag an item, with 1 marking the categories
     * entry.
     */
    private int type;
    /**
     * Each list starts empty, so its getter returns an empty list, not null, when nothing has
     * filled it. The getters hand out these lists themselves, so a change made through a getter
     * changes the item.
     */
    private List<SocialLink> facebookLinks = new ArrayList<>();
    private List<SocialLink> twitterLinks = new ArrayList<>();
    private List<SocialLink> linkedinLinks = new ArrayList<>();
    private List<SocialLink> instagramLinks = new ArrayList<>();
    private List<SocialLink> googleLinks = new ArrayList<>();
    private List<SocialLink> snapchatLinks = new ArrayList<>();
    private List<SocialLink> youtubeLinks = new ArrayList<>();

    /**
     * Must stay Serializable. CelebrityItem is serialized together with its link lists, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class SocialLink implements Serializable {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SocialLink> getFacebookLinks() {
        return facebookLinks;
    }

    public List<SocialLink> getTwitterLinks() {
        return twitterLinks;
    }

    public List<SocialLink> getLinkedinLinks() {
        return linkedinLinks;
    }

    public List<SocialLink> getInstagramLinks() {
        return instagramLinks;
    }

    public List<SocialLink> getGoogleLinks() {
        return googleLinks;
    }

    public List<SocialLink> getSnapchatLinks() {
        return snapchatLinks;
    }

    public List<SocialLink> getYoutubeLinks() {
        return youtubeLinks;
    }
}
