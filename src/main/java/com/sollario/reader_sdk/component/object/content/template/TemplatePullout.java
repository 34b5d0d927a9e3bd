/*
 * Holds one pullout's plain fields with a getter and setter each; editionGuid links the pullout to
 * its edition and is the kind of value TemplatePulloutDao's one read is given.
 */
package com.sollario.reader_sdk.component.object.content.template;

/**
 * A pullout (a separate supplement) of a template edition, as the TemplatePullout table keeps it.
 */
public class TemplatePullout {

    /**
     * False when never set.
     */
    private boolean filtered;
    private String name;
    /**
     * Only a string; nothing here ties it to a stored TemplateSection.
     */
    private String sectionid;
    private String thumbnail;
    private String editionGuid;

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSectionid() {
        return sectionid;
    }

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getEditionGuid() {
        return editionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        this.editionGuid = editionGuid;
    }
}
