/*
 * Loads TemplatePage rows through BaseReaderPageDao and the abstract queries declared here. It
 * then attaches full articles to each page by collecting article GUIDs from the page's stubs and
 * fetching them from a TemplateArticleDao. That DAO is supplied through setArticleDao and must be
 * set before reading pages with stubs. Otherwise the lookup throws, the exception is only printed,
 * and the pages come back without full articles.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import android.text.TextUtils;

import com.sollario.reader_sdk.component.object.content.template.TemplateArticleStub;
import com.sollario.reader_sdk.component.object.content.template.TemplatePage;

import java.util.ArrayList;
import java.util.List;

public abstract class TemplatePageDao extends BaseReaderPageDao<TemplatePage> {

    private static final String TAG = "PS_" + TemplatePageDao.class.getSimpleName();

    /**
     * Stays null until setArticleDao is called.
     */
    private TemplateArticleDao mArticleDao;

    public abstract List<TemplatePage> getTemplatePagesByEditionGuid(String editionGuid);

    @Override
    public List<TemplatePage> getPages(String editionGuid, String liveOrEdition) {
        return getPages(editionGuid, liveOrEdition, false);
    }

    @Override
    public List<TemplatePage> getPages(String editionGuid, String liveOrEdition, boolean bookmarksOnly) {
        List<TemplatePage> retVal;
        // When bookmarksOnly is false, editionGuid is passed straight to the edition query, even
        // if it is empty. When true, an empty or null editionGuid means bookmarks from every
        // edition.
        if(!bookmarksOnly){
            retVal = getTemplatePagesByEditionGuid(editionGuid);
        }else{
            if(!TextUtils.isEmpty(editionGuid)){
                //Gets bookmarked pages for 1 edition
                retVal = getBookmarksForEdition(editionGuid);
            }else {
                //Gets bookmarked pages from all editions
                retVal = getAllBookmarks();
            }
        }

        // One failure stops the loop: pages handled before it keep their full articles, and later
        // pages get none. If retVal is null, the loop throws, the exception is caught, and null is
        // returned.
        try {
            //Load and attach full articles
            for (TemplatePage page : retVal) {
                List<TemplateArticleStub> stubs = page.getArticles();
                if (stubs != null && stubs.size() > 0) {
                    ArrayList<String> articleGuids = new ArrayList<>();
                    for (TemplateArticleStub stub : stubs) {
                        articleGuids.add(stub.getArticleGuid());
                    }
                    articleGuids.trimToSize();
                    page.setFullArticles(mArticleDao.getArticles(articleGuids));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retVal;
    }

    @Override
    public TemplatePage getPage(String pageGuid) {
        // Looks the page up by pageGuid alone, with no edition and "template" as the liveOrEdition
        // value.
        return getPage(null, "template", pageGuid);
    }

    @Override
    public TemplatePage getPage(String editionGuid, String liveOrEdition, String pageGuid) {
        // A null page from the base lookup is returned unchanged, with no article lookup.
        TemplatePage page = super.getPage(editionGuid, liveOrEdition, pageGuid);
        try {
            if (page != null) {
                //Load and attach full articles
                List<TemplateArticleStub> stubs = page.getArticles();
                if (stubs != null && stubs.size() > 0) {
                    ArrayList<String> articleGuids = new ArrayList<>();
                    for (TemplateArticleStub stub : stubs) {
                        articleGuids.add(stub.getArticleGuid());
                    }
                    articleGuids.trimToSize();
                    page.setFullArticles(mArticleDao.getArticles(articleGuids));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return page;
    }

    @Override
    public List<TemplatePage> getPages2(String liveOrEdition, boolean bookmarksOnly) {
        // Passing null as editionGuid selects all bookmarks when bookmarksOnly is true, and calls
        // getTemplatePagesByEditionGuid(null) otherwise.
        return getPages(null, liveOrEdition, bookmarksOnly);
    }

    @Override
    public void deletePages(String editionGuid, String liveOrEdition, String tableName, int lastPageNum) {
        // The base deletion runs first. Afterwards the edition's remaining pages are read back
        // through getPages, which also loads their articles.
        super.deletePages(editionGuid, liveOrEdition, tableName, lastPageNum);
        try {
            List<TemplatePage> pages = getPages(editionGuid, liveOrEdition);
            for (TemplatePage page : pages) {
                List<TemplateArticleStub> stubs = page.getArticles();
                if (stubs != null && stubs.size() > 0) {
                    ArrayList<String> articleGuids = new ArrayList<>();
                    for (TemplateArticleStub stub : stubs) {
                        articleGuids.add(stub.getArticleGuid());
                    }
                    articleGuids.trimToSize();
                    mArticleDao.getArticles(articleGuids);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    public abstract List<TemplatePage> getBookmarksForEdition(String editionGuid);
    public abstract List<TemplatePage> getAllBookmarks();

    public void setArticleDao(TemplateArticleDao articleDao) {
        this.mArticleDao = articleDao;
    }

    public TemplateArticleDao getArticleDao() {
        return mArticleDao;
    }


    @Override
    protected String getTableName() {
        return TemplatePage.class.getSimpleName();
    }


}
