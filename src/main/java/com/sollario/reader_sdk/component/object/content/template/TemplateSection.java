/*
 * Holds one template section's plain fields with a getter and setter each; editionGuid links the
 * section to its edition and is the kind of value TemplateSectionDao's one read is given.
 */
package com.sollario.reader_sdk.component.object.content.template;

import com.google.gson.JsonObject;

/**
 * A section of a template edition, as the TemplateSection table keeps it, with its colour, logo and
 * the adverts placed in it.
 */
public class TemplateSection {

    private String name;
    private String editionGuid;
    private String colour;
    private String logoUrl;
    private String sectionGuid;
    /**
     * One JsonObject rather than a list; its JSON round trip in Converters goes through
     * fromTemplateAdvertsToString and fromStringToTemplateAdverts, and stored text that is not a
     * JSON object cannot be read back as this type.
     */
    private JsonObject adverts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEditionGuid() {
        return editionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        this.editionGuid = editionGuid;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getSectionGuid() {
        return sectionGuid;
    }

    public void setSectionGuid(String sectionGuid) {
        this.sectionGuid = sectionGuid;
    }

    public JsonObject getAdverts() {
        return adverts;
    }

    public void setAdverts(JsonObject adverts) {
        this.adverts = adverts;
    }
}
