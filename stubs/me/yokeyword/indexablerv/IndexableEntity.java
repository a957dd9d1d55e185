/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv) IndexableEntity: an entry of an
 * IndexableLayout, indexed by the text it returns from getFieldIndexBy.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the layout computed for the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
