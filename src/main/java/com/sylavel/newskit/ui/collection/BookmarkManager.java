package com.sylavel.newskit.ui.collection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.news.screens.events.EventBus;
import com.news.screens.events.SavedArticleEvent;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.FramesDivider;
import com.news.screens.models.styles.Layouts;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.repository.local.storage.StoredDataManager;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.bookmark.BookmarkArticleMapper;
import com.sylavel.newskit.bookmark.MetadataFrameMapper;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata;
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen;
import com.sylavel.newskit.ui.article.StoredArticleMetadata;
import com.sylavel.newskit.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Keeps bookmarked article metadata under its own preference key and turns each item into a frame.
 * It also supplies the label and date/author text that the article mappers ask for.
 */
public class BookmarkManager extends StoredDataManager<StoredArticleMetadata> implements BookmarkArticleMapper.BookmarkArticleTextProvider {

  private static final String PREFS_KEY = "BookmarkManager_bookmarks";

  // map of article type (obj string in list json) to a mapper/view
  // allows us to have a custom view for non-article type content
  private final Map<String, MetadataFrameMapper> mappers = new HashMap<>();
  private final NKAppConfig appConfig;
  private final EventBus eventBus;

  public BookmarkManager(Class<? extends StoredArticleMetadata> storedArticleMetadataClass,
                         Gson gson,
                         UserManager userManager,
                         NKAppConfig appConfig,
                         EventBus eventBus) {
    // Subclasses of StoredArticleMetadata are read and written as the class given here.
    super(castMetadataClass(storedArticleMetadataClass), gson, userManager, appConfig);
    this.eventBus = eventBus;
    this.appConfig = appConfig;
    // Registers the "article" type by default. A later addMapper("article", ...) replaces it,
    // because the map keeps only one mapper per key.
    addMapper("article", new BookmarkArticleMapper(appConfig, this));
  }

  @SuppressWarnings("unchecked")
  private static Class<StoredArticleMetadata> castMetadataClass(Class<? extends StoredArticleMetadata> metadataClass) {
    return (Class<StoredArticleMetadata>) metadataClass;
  }

  /**
   * Allows an extending app to create custom views for non-article/non-media types
   * obj : the string that comes in from their json or api for their obj:type
   * mapper : the mapper class for the obj:type
   */
  public void addMapper(String obj, MetadataFrameMapper mapper) {
    // A repeated obj key overwrites the earlier mapper.
    mappers.put(obj, mapper);
  }

  protected FrameParams createBookmarkedFrameFromMetadata(StoredArticleMetadata storedArticleMetadata) {

    // Types with no registered mapper fall back to a new article mapper, so every stored item
    // still produces a frame.
    MetadataFrameMapper mapper = mappers.get(storedArticleMetadata.getObj());
    if (mapper == null) {
      mapper = new BookmarkArticleMapper(appConfig, this);
    }
    return mapper.map(storedArticleMetadata);
  }

  /**
   * Uses updatedAt in preference to createdAt. For example, a date of "2h ago" with authors ["A",
   * "B"] gives "2h ago by A,B", with no space after the comma. With no authors it gives only the
   * date, and with no dates and no authors it gives "".
   */
  protected String extractDateAuthorString(final StoredArticleMetadata metadata) {
    final String updatedAt = metadata.getUpdatedAt();
    final String createdAt = metadata.getCreatedAt();

    String date;
    if (updatedAt != null) {
      date = Utils.getRelativeDateString(updatedAt, appConfig.getDateFormat());
    } else if (createdAt != null) {
      date = Utils.getRelativeDateString(createdAt, appConfig.getDateFormat());
    } else {
      date = "";
    }

    String authorString = "";
    final List<String> authors = metadata.getAuthors();
    if (authors != null) {
      authorString = TextUtils.join(",", authors);
    }

    // An empty author list, or one holding only an empty string, joins to "". In that case " by "
    // is left off.
    if (!TextUtils.isEmpty(authorString)) {
      return date + " by " + authorString;
    }
    return date;
  }


  /**
   * Builds a Collection which can be used in standard screen templates, such as Stream.
   *
   * @return A collection built from the currently saved bookmark data
   */
  @Deprecated
  public Collection getBookmarkCollection() {

    // Same divider as in getLocalDataCollectionScreen; keep the two in step.
    FramesDivider framesDivider = new FramesDivider();
    framesDivider.setEnable(true);
    framesDivider.setColor("#FFE5E7E9");
    framesDivider.setStrokeSize(1);

    Collection collection = new Collection();
    ContainerParams containerParams = new ContainerParams();
    containerParams.setFramesDivider(framesDivider);
    containerParams.setScreenIds(localDataIds());
    List<FrameParams> frameParams = new ArrayList<>();

    for (StoredArticleMetadata metadata : readDataFromList()) {
      frameParams.add(createBookmarkedFrameFromMetadata(metadata));
    }
    containerParams.setFrames(frameParams);
    collection.setContainer(containerParams);
    return collection;

  }

  /**
   * Builds the screen with id "bookmark": one frame per stored item, in the order it is read, with
   * empty screen metadata.
   */
  public CollectionScreen<?> getLocalDataCollectionScreen() {
    List<FrameParams> frameParams = new ArrayList<>();
    for (StoredArticleMetadata metadata : readDataFromList()) {
      frameParams.add(createBookmarkedFrameFromMetadata(metadata));
    }


    CollectionScreen<CollectionScreenMetadata> c =
      new CollectionScreen<>("bookmark", frameParams);

    FramesDivider framesDivider = new FramesDivider();
    framesDivider.setEnable(true);
    framesDivider.setColor("#FFE5E7E9");
    framesDivider.setStrokeSize(1);

    Layouts layouts = new Layouts();
    layouts.setFramesDivider(framesDivider);
    c.setLayouts(layouts);

    CollectionScreenMetadata metadata = new CollectionScreenMetadata();

    c.setMetadata(metadata);

    return c;
  }

  /**
   * Key the base class stores this manager's list under. Existing saved bookmarks are keyed by
   * this exact string.
   */
  @Override
  protected String getPreferenceKey() {
    return PREFS_KEY;
  }

  @Override
  protected void sendLocalDataEvent(String id, boolean newStatus) {
    // Broadcasts the new saved state of the article so listeners can update their bookmark
    // indicators.
    eventBus.send(new SavedArticleEvent(id, newStatus));
  }

  @Override
  public String provideDateAndAuthor(StoredArticleMetadata metadata) {
    return extractDateAuthorString(metadata);
  }

  @Override
  public String provideLabelText(StoredArticleMetadata metadata) {
    // Label text and label style both key on getArticleTypeKey, so a given item gets a matching
    // pair.
    return getBrandSpecificLabelText(metadata.getArticleTypeKey());
  }

  @Override
  public TextStyle provideLabelTextStyle(StoredArticleMetadata metadata) {
    return getBrandSpecificLabelTextStyle(metadata.getArticleTypeKey());
  }

  /**
   * Assemble a brand-specific label for the top of a bookmarked reel preview item. If the brand is
   * not found, fall back on a generic label ("Reel Preview").
   *
   * @param articleType - the article type key for the reel metadata.
   * @return brand specific label string.
   */
  protected String getBrandSpecificLabelText(String articleType) {

    // Handled before the switch because switching on a null String throws NullPointerException.
    if (articleType == null) {
      Timber.w("getBrandSpecificLabelText called with a null brandType. returning default \"Reel Preview\"");
      return "Reel Preview";
    }

    // Unknown keys get the same generic label as null.
    switch (articleType) {
      case "nyp-article":
        return "New York Post";
      case "wsj-article":
        return "Wall Street Journal";
      case "thecourier-mail-article":
        return "The Courier Mail";
      default:
        return "Reel Preview";
    }
  }

  /**
   * Assemble a brand-specific text style for the label for the top of a bookmarked reel preview item. If the brand is
   * not found, use default styling.
   *
   * @param brandType the brandType key from the stream item summary's article type.
   * @return a text style instance for the label.
   */
  protected TextStyle getBrandSpecificLabelTextStyle(String brandType) {
    // Built first so the null path and unknown keys share it. Each call returns new TextStyle
    // instances, so a caller changing one does not affect others.
    TextStyle defaultStyle = new TextStyle();
    defaultStyle.setFontName("Roboto-Black");
    defaultStyle.setFontSize(18);
    defaultStyle.setTextColor("#FFFFFF");
    defaultStyle.setBackgroundColor("#FF004099");

    // Handled before the switch because switching on a null String throws NullPointerException.
    if (brandType == null) {
      Timber.w("getBrandSpecificLabelTextStyle called with a null brandType. returning default.");
      return defaultStyle;
    }


    // These case keys must match those in getBrandSpecificLabelText to keep label text and style
    // paired.
    switch (brandType) {
      case "nyp-article":
        TextStyle nyp_style = new TextStyle();
        nyp_style.setFontName("Roboto-Black");
        nyp_style.setFontSize(18);
        nyp_style.setTextColor("#FFFFFF");
        nyp_style.setBackgroundColor("#FFCA3538");
        return nyp_style;
      case "wsj-article":
        TextStyle wsj_style = new TextStyle();
        wsj_style.setFontName("Roboto-Black");
        wsj_style.setFontSize(18);
        wsj_style.setTextColor("#FFFFFF");
        wsj_style.setBackgroundColor("#FF1C1C1C");
        return wsj_style;
      case "thecourier-mail-article":
        TextStyle tcmStyle = new TextStyle();
        tcmStyle.setFontName("Roboto-Black");
        tcmStyle.setFontSize(18);
        tcmStyle.setTextColor("#FF00204D");
        tcmStyle.setBackgroundColor("#FFCFCFCF");
        return tcmStyle;
      default:
        return defaultStyle;
    }
  }
}
