/*
 * Holds the data a category tile needs: an id, a colour string, an image and a title. It exposes
 * plain getters and setters that NACategoryFrame and its view holder read. The copy constructor
 * hands the base fields to FrameParams and then copies its own four fields.
 */
package com.sylavel.newscomau.app.frames;

import com.annimon.stream.Optional;
import com.news.screens.models.Image;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.Text;

import java.io.Serializable;

public class NACategoryFrameParams extends FrameParams implements Serializable {

    private String categoryId;
    private String categoryColor;
    private Image image;
    private Text title;

    public NACategoryFrameParams() {
        super();
    }

    /**
     * Each non-null field is rebuilt through the String, Image or Text copy constructor, so
     * editing the copy's Image or Text does not touch the source. A null field stays null, because
     * Optional.map is skipped when the value is absent.
     */
    public NACategoryFrameParams(NACategoryFrameParams frameParams) {
        super(frameParams);
        categoryId = Optional.ofNullable(frameParams.categoryId).map(String::new).orElse(null);
        categoryColor = Optional.ofNullable(frameParams.categoryColor).map(String::new).orElse(null);
        image = Optional.ofNullable(frameParams.image).map(Image::new).orElse(null);
        title = Optional.ofNullable(frameParams.title).map(Text::new).orElse(null);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Text getTitle() {
        return title;
    }

    public void setTitle(Text title) {
        this.title = title;
    }
}
