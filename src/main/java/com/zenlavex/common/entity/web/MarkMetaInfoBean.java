/*
 * Describes one marked text range on a page: start and end positions, each a parent tag name, an
 * index and a text offset, plus the selected text, an id and an empty highlight-source object.
 * Every nested type implements Serializable, so the whole bean can go through Java serialization.
 * Its fields are public, so they can be read or written directly as well as through the accessors,
 * which add no logic.
 */
package com.zenlavex.common.entity.web;

import java.io.Serializable;

public class MarkMetaInfoBean implements Serializable{

    /**
     * endMeta : {"parentIndex":0,"parentTagName":"H1","textOffset":2}
     * id : 987449-2
     * startMeta : {"parentIndex":0,"parentTagName":"H1","textOffset":5}
     * text : llo
     * __isHighlightSource : {}
     */

    public StartMetaBean endMeta;
    public String id;
    /**
     * The end position reuses StartMetaBean, so both ends share one shape; in the sample above
     * both sit in the same H1 and their offsets, 5 and 2, differ by 3, the length of the text llo.
     */
    public StartMetaBean startMeta;
    public String text;
    public IsHighlightSourceBean __isHighlightSource;

    public StartMetaBean getEndMeta() {
        return endMeta;
    }

    public String getId() {
        return id;
    }

    public StartMetaBean getStartMeta() {
        return startMeta;
    }

    public String getText() {
        return text;
    }

    public IsHighlightSourceBean get__isHighlightSource() {
        return __isHighlightSource;
    }

    public void setEndMeta(StartMetaBean endMeta) {
        this.endMeta = endMeta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartMeta(StartMetaBean startMeta) {
        this.startMeta = startMeta;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void set__isHighlightSource(IsHighlightSourceBean __isHighlightSource) {
        this.__isHighlightSource = __isHighlightSource;
    }

    public static class StartMetaBean implements Serializable {
        /**
         * parentIndex : 0
         * parentTagName : H1
         * textOffset : 2
         */

        public int parentIndex;
        public String parentTagName;
        public int textOffset;

        public int getParentIndex() {
            return parentIndex;
        }

        public String getParentTagName() {
            return parentTagName;
        }

        public int getTextOffset() {
            return textOffset;
        }

        public void setParentIndex(int parentIndex) {
            this.parentIndex = parentIndex;
        }

        public void setParentTagName(String parentTagName) {
            this.parentTagName = parentTagName;
        }

        public void setTextOffset(int textOffset) {
            this.textOffset = textOffset;
        }
    }

    /**
     * Has no fields, matching the empty object {} in the sample, so there is nowhere in it to hold
     * nested values.
     */
    public static class IsHighlightSourceBean implements Serializable{
    }
}
