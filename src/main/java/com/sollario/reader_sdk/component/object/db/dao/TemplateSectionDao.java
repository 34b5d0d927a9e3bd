/*
 * Adds one abstract read, given an edition guid, to the insert, replace, upsert and delete methods
 * BaseDao declares.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.template.TemplateSection;

import java.util.List;

/** The sections of template editions. */
public abstract class TemplateSectionDao implements BaseDao<TemplateSection> {

    public abstract List<TemplateSection> getTemplateSectionsByEditionGuid(String editionGuid);
}
