/*
 * Supplies fixed integer positions for the row types that SelriTiaRowPosition asks for; they are
 * set once in the constructor and returned unchanged by the getters.
 */
package com.sylavel.handset.utils;

import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition;

public final class SelriTiaRowPositionValues implements SelriTiaRowPosition {

    private final int routePosition;
    private final int liveKickerPosition;
    private final int headlinePosition;
    private final int standFirstPosition;
    private final int bylinePosition;
    private final int  heroOnrPosition;
    private final int heroCodeSportsPosition;
    private final int heroTausPosition;
    private final int heroNcaPosition;
    private final int descriptionPosition;
    private final int bodyPosition;
    private final int keyHighlightHeaderPosition;
    private final int keyHighlightDatePosition;
    private final int keyHighlightItemsPosition;
    private final  int keyHighlightShowMoreLessButtonPosition;
    private final int selriTiaEntryBodyPosition;
    private final int selriTiaJoinConversationPosition;

    /**
     * Positions rise in groups: header rows 101 to 107, body 200, key highlight rows 300 to 302
     * with the show more/less button at 350, entry body 400 and join conversation 500, so
     * ascending order puts the header rows first and the join conversation row last.
     */
    public SelriTiaRowPositionValues() {
        this.routePosition = 101;
        this.liveKickerPosition = 102;
        this.headlinePosition = 103;
        this.standFirstPosition = 104;
        this.bylinePosition = 105;
        this.heroOnrPosition = 106;
        // Only the ONR hero has a position (106); these three hero variants get -1, outside the
        // positive range every other row uses, and the description follows the ONR hero at 107.
        this.heroCodeSportsPosition = -1;
        this.heroTausPosition = -1;
        this.heroNcaPosition = -1;
        this.descriptionPosition = 107;
        this.bodyPosition = 200;
        this.keyHighlightHeaderPosition = 300;
        this.keyHighlightDatePosition = 301;
        this.keyHighlightItemsPosition = 302;
        // 350 places the button after the highlight items at 302, leaving 303 to 349 unassigned.
        this.keyHighlightShowMoreLessButtonPosition = 350;
        this.selriTiaEntryBodyPosition = 400;
        this.selriTiaJoinConversationPosition = 500;
    }

    @Override
    public int getBodyPosition() {
        return this.bodyPosition;
    }

    @Override
    public int getBylinePosition() {
        return this.bylinePosition;
    }

    @Override
    public int getDescriptionPosition() {
        return this.descriptionPosition;
    }

    @Override
    public int getHeadlinePosition() {
        return this.headlinePosition;
    }

    @Override
    public int getHeroCodeSportsPosition() {
        return this.heroCodeSportsPosition;
    }

    @Override
    public int getHeroNCAPosition() {
        return this.heroNcaPosition;
    }

    @Override
    public int getHeroONRPosition() {
        return this.heroOnrPosition;
    }

    @Override
    public int getHeroTausPosition() {
        return this.heroTausPosition;
    }

    @Override
    public int getKeyHighlightDatePosition() {
        return this.keyHighlightDatePosition;
    }

    @Override
    public int getKeyHighlightHeaderPosition() {
        return this.keyHighlightHeaderPosition;
    }

    @Override
    public int getKeyHighlightItemsPosition() {
        return this.keyHighlightItemsPosition;
    }

    @Override
    public int getKeyHighlightShowMoreLessButtonPosition() {
        return this.keyHighlightShowMoreLessButtonPosition;
    }

    @Override
    public int getSelriTiaEntryBodyPosition() {
        return this.selriTiaEntryBodyPosition;
    }

    @Override
    public int getSelriTiaJoinConversationPosition() {
        return this.selriTiaJoinConversationPosition;
    }

    @Override
    public int getLiveKickerPosition() {
        return this.liveKickerPosition;
    }

    @Override
    public int getRoutePosition() {
        return this.routePosition;
    }

    @Override
    public int getStandFirstPosition() {
        return this.standFirstPosition;
    }
}
