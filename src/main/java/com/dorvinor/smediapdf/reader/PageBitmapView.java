package com.dorvinor.smediapdf.reader;

import android.content.Context;
import android.graphics.Rect;

import com.artifex.mupdf.android.PageView;
import com.artifex.mupdf.android.SmediaMuPDFCore;
import com.dorvinor.smediapdf.data.DocumentIndex;
import com.dorvinor.smediapdf.model.Article;
import com.dorvinor.smediapdf.model.PageSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of the reader: its pages drawn by the core, and the index's articles and segments on them.
 */
public class PageBitmapView extends PageView {
    private final DocumentIndex index;

    public PageBitmapView(Context context, SmediaMuPDFCore core, DocumentIndex index) {
        super(context, core);
        this.index = index;
    }

    /**
     * The 1-based pages of this view: with two pages a view, view 0 shows page 1 and view i pages 2i and 2i+1.
     */
    private List<Integer> pageNumbers() {
        List<Integer> pages = new ArrayList<>();
        if (core.getDisplayPages() == 1 || getPage() == 0) {
            pages.add(getPage() + 1);
        } else {
            pages.add(getPage() * 2);
            pages.add(getPage() * 2 + 1);
        }
        return pages;
    }

    @Override
    public Article getArticleIdByRect(Rect rect) {
        if (index == null) {
            return null;
        }
        for (int page : pageNumbers()) {
            for (Article article : index.getArticles(page)) {
                if (article.getRect().contains(rect.centerX(), rect.centerY())) {
                    return article;
                }
            }
        }
        return null;
    }

    @Override
    public PageSegment getPageSegmentByRect(Rect rect) {
        if (index == null) {
            return null;
        }
        for (int page : pageNumbers()) {
            for (PageSegment segment : index.getSegments(page)) {
                if (segment.getRect().contains(rect.centerX(), rect.centerY())) {
                    return segment;
                }
            }
        }
        return null;
    }
}
