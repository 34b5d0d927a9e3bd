/*
 * Adds one abstract read, given an edition guid, to the insert, replace, upsert and delete methods
 * BaseDao declares.
 */
package com.sollario.reader_sdk.component.object.db.dao;

import com.sollario.reader_sdk.component.object.content.template.TemplatePullout;

import java.util.List;

/** The pullouts of template editions. */
public abstract class TemplatePulloutDao implements BaseDao<TemplatePullout> {

    public abstract List<TemplatePullout> getTemplatePulloutsByEditionGuid(String editionGuid);
}
