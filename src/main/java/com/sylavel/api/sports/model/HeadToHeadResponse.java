package com.sylavel.api.sports.model;

import java.io.Serializable;
import java.util.List;

/** The sports service's head-to-head answer: one record for each of the two teams. */
public class HeadToHeadResponse implements Serializable {
    public List<HeadToHead> head_to_head_collection;
}
