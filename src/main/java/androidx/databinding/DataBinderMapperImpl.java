package androidx.databinding;

/**
 * The app's root data-binding mapper, which the data-binding compiler would generate and
 * DataBindingUtil loads by this name: the library adapters, then each module's mapper of the tree,
 * named by its package (the merged mapper loads "<package>.DataBinderMapperImpl"), so that a
 * module whose bindings are not built yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.sylavel.handset");
        addMapper("com.sylavel.handset.podcast");
        addMapper("com.sylavel.api.article");
        addMapper("com.news.metroreel");
    }
}
