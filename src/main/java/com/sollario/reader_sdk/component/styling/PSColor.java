/*
 * Holds one named color as a map from style name to packed int color, built through the nested
 * builder, whose constructor always stores the default style. For example, new PSColorBuilder(id,
 * c).addDarkStyle(d).build() yields a map of default to c and dark to d. Then getColor() returns
 * c, getColorDark() returns d, and getColor(DYNAMIC) returns null.
 */
package com.sollario.reader_sdk.component.styling;

import java.util.HashMap;

public class PSColor {

    public static final String DARK = "dark";

    public static final String DYNAMIC = "dynamic";

    public static final String DEFAULT = "default";

    private HashMap<String,Integer> map;

    private String id;

    public Integer getColor(){
        return getColor(DEFAULT);
    }

    public Integer getColor(String style){
        // Returns null rather than a fallback when the style was never added.
        return map.get(style);
    }

    public PSColor(PSColorBuilder psColorBuilder){
        this.id = PSColorBuilder.getBuilderId(psColorBuilder);
        // Keeps the builder's own map, so styles added later through the builder also show up
        // here.
        this.map = PSColorBuilder.getMap(psColorBuilder);
    }

    public void addStyle(String style,int color){
        map.put(style,color);
    }

    public Integer getColorDark(){
        return getColor(DARK);
    }

    public HashMap<String,Integer> getColors(){
        return map;
    }

    public String getId(){
        return id;
    }

    public static class PSColorBuilder{

        private String id;

        private HashMap<String,Integer> map;

        public PSColorBuilder(String id,int color){
            this.map = new HashMap<>();
            this.id = id;
            addStyle(DEFAULT,color);
        }

        public PSColorBuilder addDarkStyle(int color){
            return addStyle(DARK,color);
        }

        public PSColorBuilder addStyle(String style,int color){
            this.map.put(style,color);
            return this;
        }

        static HashMap getMap(PSColorBuilder builder) {
            return builder.map;
        }

        static String getBuilderId(PSColorBuilder builder) {
            return builder.id;
        }

        public PSColor build(){
            return new PSColor(this);
        }
    }
}
