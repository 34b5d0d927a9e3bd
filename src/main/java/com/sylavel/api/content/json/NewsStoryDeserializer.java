/*
 * Builds a NewsStory from a Gson JSON object. Shared content fields come from a helper; then
 * optional scalar members, live coverage, the live date and paid status are read. After that one
 * primary media item, the image group, the gallery, slide lists, the bullet list and the body
 * paragraphs are filled in. Body elements, primary video and animation go through
 * ContentDeserializer for their base content and are then completed here. Recipe extras are added
 * only when the created story is a RecipeContent. The private helpers write straight into the
 * story passed to them and return nothing, except parseLinkParams.
 */
package com.sylavel.api.content.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ContentFactory;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.HTMLText;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.LinkParams;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PaidStatus;
import com.sylavel.api.content.model.RecipeContent;
import com.sylavel.api.content.model.SlideImage;
import com.sylavel.api.content.model.Video;
import com.sylavel.api.content.model.livecoverage.LiveCoverageStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every piece of state lives in the NewsStory that deserialize passes to its
 * helpers.
 */
public class NewsStoryDeserializer implements JsonDeserializer<NewsStory> {

    /**
     * Returns an empty LinkParams when link_params is absent. For
     * {"link_params":{"includeSharpen":{"includeSharpen":"x"}}} it sets includeSharpen to "x". If
     * either nested member is missing, Gson's get returns null and the chained call throws
     * NullPointerException.
     */
    private LinkParams parseLinkParams(JsonObject jsonObject) {
        LinkParams linkParams = new LinkParams();
        if(jsonObject.get("link_params") !=null) {
            String includeSharpen = null;
            // A JSON null or primitive passes the null test above, and getAsJsonObject would throw
            // ClassCastException on it; such a value sets includeSharpen to null instead.
            if (jsonObject.get("link_params") instanceof JsonObject) {
                includeSharpen = jsonObject.getAsJsonObject("link_params")
                        .getAsJsonObject("includeSharpen")
                        .get("includeSharpen")
                        .getAsString();
            }
            linkParams.setIncludeSharpen(includeSharpen);
        }
        return linkParams;
    }

    /**
     * ContentDeserializer fills the shared content fields and its result is cast to Animation,
     * which throws ClassCastException if it built another type. The title, caption, width, height
     * and link members are then read directly, so each must be present or the chained call throws
     * NullPointerException.
     */
    private void parseAnimation(Type typeOfT, JsonDeserializationContext context, JsonObject jsonObject, String animation_name, NewsStory newsStory) {
        JsonObject animation_object = jsonObject.getAsJsonObject(animation_name);
        Animation primaryImage = (Animation) new ContentDeserializer().deserialize(animation_object, typeOfT, context);
        primaryImage.setTitle(animation_object.get("title").getAsString());
        primaryImage.setCaption(animation_object.get("caption").getAsString());
        primaryImage.setWidth(animation_object.get("width").getAsInt());
        primaryImage.setHeight(animation_object.get("height").getAsInt());
        Image im = new Image();
        im.setLink(animation_object.get("link").getAsString());
        primaryImage.setAnimationLink(animation_object.get("link").getAsString());
        newsStory.setAnimation(primaryImage);
    }

    /**
     * Every element must be an object carrying all the members read below. Each slide's linkParams
     * is built from the story object passed in, not from the slide element. The name picks the
     * setter in the switch, and a name outside the three cases builds the list without storing it.
     */
    private void parseSlideImages(NewsStory newsStory, JsonObject jsonObject, String slide_images_name) {
        JsonArray jsonArray = jsonObject.getAsJsonArray(slide_images_name);
        // getAsJsonArray returns null for an absent member and throws ClassCastException for a
        // non-array value; callers check presence first.
        if (jsonArray != null) {
            List<SlideImage> slideImagesList = new ArrayList<>();
            for (int j = 0; j < jsonArray.size(); j++) {
                JsonObject sliderImageJsonObject = jsonArray.get(j).getAsJsonObject();
                SlideImage slideImage = new SlideImage();
                slideImage.altText = sliderImageJsonObject.get("altText").getAsString();
                slideImage.title = sliderImageJsonObject.get("title").getAsString();
                slideImage.caption = sliderImageJsonObject.get("caption").getAsString();
                slideImage.link = sliderImageJsonObject.get("link").getAsString();
                slideImage.type = sliderImageJsonObject.get("type").getAsString();
                slideImage.originalSource = sliderImageJsonObject.get("originalSource").getAsString();
                slideImage.width = sliderImageJsonObject.get("width").getAsInt();
                slideImage.height = sliderImageJsonObject.get("height").getAsInt();
                slideImage.contentType = sliderImageJsonObject.get("contentType").getAsString();
                slideImage.linkParams = parseLinkParams(jsonObject);
                slideImage.aspectRatio = sliderImageJsonObject.get("aspectRatio").getAsString();
                slideImagesList.add(slideImage);
            }
            // slide_images169 shares setSlideImages with the plain slide_images member, so
            // whichever is parsed later replaces the other.
            switch (slide_images_name) {
                case "slide_images169":
                    newsStory.setSlideImages(slideImagesList);
                    break;
                case "slide_images43":
                    newsStory.setSlideImages43(slideImagesList);
                    break;
                case "slide_images916":
                    newsStory.setSlideImages916(slideImagesList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like parseAnimation, adding the video fields. The image string is stored twice: as the
     * link of a new thumbnail Image and as thumbnailLink. aspectRatio is the only optional member;
     * title, description, caption, accessType, image and duration must be present.
     */
    private void parseVideo(Type typeOfT, JsonDeserializationContext context, JsonObject jsonObject, String video_name, NewsStory newsStory) {
        JsonObject video_object = jsonObject.getAsJsonObject(video_name);
        Video primaryVideo = (Video) new ContentDeserializer().deserialize(video_object, typeOfT, context);
        primaryVideo.setVideoTitle(video_object.get("title").getAsString());
        primaryVideo.setVideoDescription(video_object.get("description").getAsString());
        primaryVideo.setCaption(video_object.get("caption").getAsString());
        primaryVideo.setVideoAccessType(video_object.get("accessType").getAsString());
        Image image = new Image();
        image.setLink(video_object.get("image").getAsString());
        primaryVideo.setThumbnailImage(image);
        if(video_object.has("aspectRatio")) {
            primaryVideo.setAspectRatio(video_object.get("aspectRatio").getAsString());
        }
        primaryVideo.setThumbnailLink(video_object.get("image").getAsString());
        // originId is read from the story object, not from the nested video member, so the story
        // itself must carry it.
        primaryVideo.setOriginId(jsonObject.get("originId").getAsString());
        primaryVideo.setDuration(video_object.get("duration").getAsInt());
        newsStory.setPrimaryVideo(primaryVideo);
    }

    /**
     * Field groups are filled in a set order. Later writes to the same setter replace earlier
     * ones, as with slide_images and slide_images169.
     */
    @Override
    public NewsStory deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) {
        // Throws IllegalStateException if the root element is not a JSON object.
        JsonObject jsonObject = json.getAsJsonObject();
        // The RecipeContent branch at the end runs only if the object created here is a
        // RecipeContent.
        NewsStory newsStory = (NewsStory) AbstractContentDeserializationHelper
                .populateCommonFields((NewsStory) ContentFactory.createContent(ContentType.NEWS_STORY), jsonObject);
        //set basic properties
        if (jsonObject.has("headline"))
            newsStory.setTitle(jsonObject.get("headline").getAsString());
        // has only tests for the key, so a member holding JSON null passes and then getAsString
        // throws UnsupportedOperationException. Optional members must be left out rather than set
        // to null.
        if (jsonObject.has("alt_headline"))
            newsStory.setAltHeadline(jsonObject.get("alt_headline").getAsString());
        if (jsonObject.has("standfirst"))
            newsStory.setStandFirst(jsonObject.get("standfirst").getAsString());
        if (jsonObject.has("keywords"))
            newsStory.setKeywords(jsonObject.get("keywords").getAsString());
        if (jsonObject.has("description"))
            newsStory.setDescription(jsonObject.get("description").getAsString());
        if (jsonObject.has("byline"))
            newsStory.setByline(jsonObject.get("byline").getAsString());
        // Coverage is set only when both iframeSrc and status exist; otherwise it is left unset.
        // {"iframeSrc":"u","status":"s"} gives LiveCoverageStatus("u","s",-1,null), where -1
        // stands for no version and null for no theme.
        if (jsonObject.has("live_coverage")) {
            JsonObject live_coverage_object = jsonObject.getAsJsonObject("live_coverage");
            if (live_coverage_object.has("iframeSrc") && live_coverage_object.has("status")) {
                String iframeSrc = live_coverage_object.get("iframeSrc").getAsString();
                String status = live_coverage_object.get("status").getAsString();
                int version = live_coverage_object.has("version") ? live_coverage_object.get("version").getAsInt() : -1;
                String theme = live_coverage_object.has("theme") ? live_coverage_object.get("theme").getAsString() : null;
                newsStory.setLiveCoverage(new LiveCoverageStatus(iframeSrc, status, version, theme));
            }
        }
        // Gson's getAsInt also parses a numeric string such as "7", and truncates a decimal such
        // as 7.9 to 7.
        if (jsonObject.has("reading_time")) {
            newsStory.setReadingTime(jsonObject.get("reading_time").getAsInt());
        }
        if (jsonObject.has("kicker"))
            newsStory.setKicker(jsonObject.get("kicker").getAsString());
        if (jsonObject.has("alt_kicker"))
            newsStory.setAltKicker(jsonObject.get("alt_kicker").getAsString());
        if (jsonObject.has("link"))
            newsStory.setLink(jsonObject.get("link").getAsString());
        if (jsonObject.has("canonical_url"))
            newsStory.setCanonicalUrl(jsonObject.get("canonical_url").getAsString());
        if (jsonObject.has("collection_id"))
            newsStory.setCollectionId(jsonObject.get("collection_id").getAsString());
        // The keys mix camelCase and snake_case and must be spelled exactly as here. For a
        // non-boolean value, getAsBoolean parses its text, so "yes" gives false.
        if (jsonObject.has("commentsAllowed"))
            newsStory.setCommentsAllowed(jsonObject.get("commentsAllowed").getAsBoolean());
        if (jsonObject.has("comments_shown"))
            newsStory.setCommentsShown(jsonObject.get("comments_shown").getAsBoolean());
        if (jsonObject.has("commentsTotal"))
            newsStory.setCommentsCount(jsonObject.get("commentsTotal").getAsInt());
        //date
        if (jsonObject.get("date_live") != null) {
            // Mirrors parseLinkParams: {"date_live":{"date":{"date":"d"}}} gives "d". A non-object
            // value still stores a Date, with its date set to null.
            String date = null;
            if (jsonObject.get("date_live") instanceof JsonObject) {
                date = jsonObject.getAsJsonObject("date_live")
                        .getAsJsonObject("date")
                        .get("date")
                        .getAsString();
            }
            // Date is an inner class of NewsStory, so it needs the story as its enclosing
            // instance.
            NewsStory.Date dateObj = newsStory.new Date();
            dateObj.setDate(date);
            newsStory.setDateLive(dateObj);
        }
        // valueOf needs the exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other string.
        if (jsonObject.has("paid_status"))
            newsStory.setPaidStatus(PaidStatus.valueOf(jsonObject.get("paid_status").getAsString()));
        //video
        if (jsonObject.has("has_primary_video") && jsonObject.get("has_primary_video").getAsBoolean()
                && jsonObject.get("primary_video") != null) {
            // At most one media item is parsed. It is primary_video when has_primary_video is
            // true, else video, else primary_animation. With has_primary_video false, a present
            // video member is used even if primary_video exists.
            parseVideo(typeOfT, context, jsonObject, "primary_video", newsStory);
        } else if (jsonObject.has("video") && jsonObject.get("video") != null) {
            parseVideo(typeOfT, context, jsonObject, "video", newsStory);
        } else if (jsonObject.has("primary_animation") && jsonObject.get("primary_animation") != null) {
            parseAnimation(typeOfT, context, jsonObject, "primary_animation", newsStory);
        }

        //image group
        if (jsonObject.has("images")) {
            if (jsonObject.get("images") != null) {
                // Each size key is optional and is deserialized through the context, so any Image
                // deserializer registered with the same Gson applies. A non-object images value
                // throws ClassCastException.
                JsonObject images_object = jsonObject.getAsJsonObject("images");
                NewsStory.ImageGroup imageGroup = newsStory.new ImageGroup();
                if (images_object.has("primary")) {
                    imageGroup.primary = context.deserialize(images_object.get("primary"), Image.class);
                }
                if (images_object.has("thumb")) {
                    imageGroup.thumb = context.deserialize(images_object.get("thumb"), Image.class);
                }
                if (images_object.has("portrait")) {
                    imageGroup.portrait = context.deserialize(images_object.get("portrait"), Image.class);
                }
                if (images_object.has("mid")) {
                    imageGroup.mid = context.deserialize(images_object.get("mid"), Image.class);
                }
                if (images_object.has("wide")) {
                    imageGroup.wide = context.deserialize(images_object.get("wide"), Image.class);
                }
                if (images_object.has("large")) {
                    imageGroup.large = context.deserialize(images_object.get("large"), Image.class);
                }
                if (images_object.has("square")) {
                    imageGroup.square = context.deserialize(images_object.get("square"), Image.class);
                }
                // Assigned even when no size key matched, which leaves an ImageGroup whose sizes
                // are all null.
                newsStory.images = imageGroup;
            }
        }
        //gallery images
        if (jsonObject.has("gallery_images") && jsonObject.getAsJsonArray("gallery_images") != null) {
            // Each gallery element must hold link, description, width and height. The Image is
            // built by hand rather than through the context, so other Image fields stay unset.
            JsonArray jsonArray = jsonObject.getAsJsonArray("gallery_images");
            if (jsonArray != null) {
                List<Image> galleryImagesList = new ArrayList<>();
                for (int j = 0; j < jsonArray.size(); j++) {
                    JsonObject imageJsonObject = jsonArray.get(j).getAsJsonObject();
                    Image image = new Image();
                    image.setLink(imageJsonObject.get("link").getAsString());
                    image.setDescription(imageJsonObject.get("description").getAsString());
                    image.setWidth(imageJsonObject.get("width").getAsInt());
                    image.setHeight(imageJsonObject.get("height").getAsInt());
                    galleryImagesList.add(image);
                }
                // An empty array stores an empty list rather than leaving the field unset.
                newsStory.setGalleryImages(galleryImagesList);
            }
        }
        //slide images
        if (jsonObject.has("slide_images") && jsonObject.getAsJsonArray("slide_images") != null) {
            // Same per-element reading as parseSlideImages. A slide_images169 member parsed
            // further down replaces this list.
            JsonArray jsonArray = jsonObject.getAsJsonArray("slide_images");
            if (jsonArray != null) {
                List<SlideImage> slideImagesList = new ArrayList<>();
                for (int j = 0; j < jsonArray.size(); j++) {
                    JsonObject sliderImageJsonObject = jsonArray.get(j).getAsJsonObject();
                    SlideImage slideImage = new SlideImage();
                    slideImage.altText = sliderImageJsonObject.get("altText").getAsString();
                    slideImage.title = sliderImageJsonObject.get("title").getAsString();
                    slideImage.caption = sliderImageJsonObject.get("caption").getAsString();
                    slideImage.link = sliderImageJsonObject.get("link").getAsString();
                    slideImage.type = sliderImageJsonObject.get("type").getAsString();
                    slideImage.originalSource = sliderImageJsonObject.get("originalSource").getAsString();
                    slideImage.width = sliderImageJsonObject.get("width").getAsInt();
                    slideImage.height = sliderImageJsonObject.get("height").getAsInt();
                    slideImage.contentType = sliderImageJsonObject.get("contentType").getAsString();
                    slideImage.linkParams = parseLinkParams(jsonObject);
                    slideImage.aspectRatio = sliderImageJsonObject.get("aspectRatio").getAsString();
                    slideImagesList.add(slideImage);
                }
                newsStory.setSlideImages(slideImagesList);
            }
        }
        //bullet list
        if (jsonObject.has("bulletList")) {
            // Each element must be a primitive; numbers are stored as their text, and an object
            // element throws.
            JsonArray jsonArray = jsonObject.getAsJsonArray("bulletList");
            if (jsonArray != null) {
                List<String> bulletList = new ArrayList<>();
                for (JsonElement nextBullet : jsonArray) {
                    bulletList.add(nextBullet.getAsString());
                }
                newsStory.setBulletList(bulletList);
            }
        }
        //body
        if (jsonObject.has("body")) {
            // Elements are kept in array order, and only those whose type is HTML, IMAGE,
            // ANIMATION or CUSTOM are added. Body elements of any other type are dropped.
            JsonArray jsonArray = jsonObject.getAsJsonArray("body");
            if (jsonArray != null) {
                List<Content> contentList = new ArrayList<>();
                for (int j = 0; j < jsonArray.size(); j++) {
                    JsonObject bodyJsonObject = jsonArray.get(j).getAsJsonObject();
                    Content content = new ContentDeserializer().deserialize(bodyJsonObject, typeOfT, context);
                    if (content.getContentType() == ContentType.HTML) {
                        HTMLText htmlText = (HTMLText) content;
                        htmlText.setContentType(ContentType.HTML);
                        // Every HTML body element must carry an html member.
                        htmlText.setHtml(bodyJsonObject.get("html").getAsString());
                        contentList.add(htmlText);
                    } else if (content.getContentType() == ContentType.IMAGE) {
                        Image image = (Image) content;
                        contentList.add(image);
                    } else if (content.getContentType() == ContentType.ANIMATION) {
                        Animation animation = (Animation) content;
                        contentList.add(animation);
                    } else if (content.getContentType() == ContentType.CUSTOM) {
                        Custom custom = (Custom) content;
                        // model is read before the branches, so an element without it throws here.
                        // The has("model") tests below therefore hold whenever they are reached.
                        custom.setModel(bodyJsonObject.get("model").getAsString());
                        if (bodyJsonObject.has("subtype")) {
                            custom.setSubtype(bodyJsonObject.get("subtype").getAsString());
                        }
                        // The first marker found wins, in this order: youtube, twitter, instagram,
                        // infogram, nca-et-embed, promo. Markers are only tested for presence, and
                        // their values are never read. An element with both youtube and twitter
                        // gets only the YouTube fields.
                        if (bodyJsonObject.has("model") && bodyJsonObject.get("youtube") != null) {
                            custom.setSrc(bodyJsonObject.get("src").getAsString());
                            custom.setYoutube_id(bodyJsonObject.get("youtube_id").getAsString());
                            custom.setAllowfullscreen(bodyJsonObject.get("allowfullscreen").getAsString());
                        } else if (bodyJsonObject.has("model") && bodyJsonObject.get("twitter") != null) {
                            custom.setBody(bodyJsonObject.get("body").getAsString());
                            custom.setTweet_id(bodyJsonObject.get("twitter_id").getAsString());

                        } else if (bodyJsonObject.has("model") && bodyJsonObject.get("instagram") != null) {
                            custom.setInstagram_id(bodyJsonObject.get("instagram_id").getAsString());
                        } else if (bodyJsonObject.has("model") && bodyJsonObject.get("infogram") != null) {
                            custom.setInfogram_id(bodyJsonObject.get("infogram_id").getAsString());
                        } else if (bodyJsonObject.has("model") && bodyJsonObject.get("nca-et-embed") != null) {
                            custom.setBody(bodyJsonObject.get("body").getAsString());
                            custom.setHtml(bodyJsonObject.get("html").getAsString());
                        } else if (bodyJsonObject.has("subtype") && bodyJsonObject.get("promo") != null) {
                            custom.setPromoLink(bodyJsonObject.get("link").getAsString());
                            // Unlike the scalar members above, this also skips an explicit JSON
                            // null. The link, width and height of the body element then replace
                            // whatever the context put in the image.
                            if (bodyJsonObject.has("promoImage") && bodyJsonObject.get("promoImage") != null && !bodyJsonObject.get("promoImage").isJsonNull()) {
                                Image imagePromo = context.deserialize(bodyJsonObject.get("promoImage"), Image.class);
                                imagePromo.setLink(bodyJsonObject.get("link").getAsString());
                                imagePromo.setWidth(bodyJsonObject.get("width").getAsInt());
                                imagePromo.setHeight(bodyJsonObject.get("height").getAsInt());
                                custom.setPromoImage(imagePromo);
                            }
                        }

                        // The custom item is added whether or not any marker branch matched.
                        contentList.add(custom);
                    }
                }
                // Holds only the kept element types, so its size can be smaller than the body
                // array.
                newsStory.setParagraphs(contentList);
            }
        }

        // These run after the plain slide_images block, so a slide_images169 list replaces it.
        if (jsonObject.has("slide_images43") && jsonObject.getAsJsonArray("slide_images43") != null) {
            parseSlideImages(newsStory, jsonObject, "slide_images43");
        }
        if (jsonObject.has("slide_images169") && jsonObject.getAsJsonArray("slide_images169") != null) {
            parseSlideImages(newsStory, jsonObject, "slide_images169");
        }
        if (jsonObject.has("slide_images916") && jsonObject.getAsJsonArray("slide_images916") != null) {
            parseSlideImages(newsStory, jsonObject, "slide_images916");
        }
        // All three recipe members are optional and are deserialized through the context.
        if (newsStory instanceof RecipeContent) {
            RecipeContent recipe = (RecipeContent) newsStory;
            if (jsonObject.has("cooking_info")) {
                final RecipeContent.CookingInfo cookingInfo = context.deserialize(jsonObject.get("cooking_info"), RecipeContent.CookingInfo.class);
                recipe.setCookingInfo(cookingInfo);
            }
            if (jsonObject.has("method_steps")) {
                // The anonymous TypeToken subclass keeps the element type of the list, which
                // List.class alone would lose to erasure.
                final Type listType = new TypeToken<List<RecipeContent.MethodStep>>() {
                }.getType();
                final List<RecipeContent.MethodStep> methodSteps = context.deserialize(jsonObject.get("method_steps"), listType);
                recipe.setMethodSteps(methodSteps);
            }
            if (jsonObject.has("recipe_ingredients")) {
                final Type listType = new TypeToken<List<RecipeContent.RecipeIngredientSection>>() {
                }.getType();
                final List<RecipeContent.RecipeIngredientSection> recipeIngredientSections =
                        context.deserialize(jsonObject.get("recipe_ingredients"), listType);
                recipe.setRecipeIngredients(recipeIngredientSections);
            }
        }
        return newsStory;
    }
}
