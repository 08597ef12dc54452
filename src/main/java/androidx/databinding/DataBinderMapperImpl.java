package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app module's mapper, which lists the mappers of the
 * other modules in turn. Loaded by name, so a module whose bindings are not built is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("uk.co.alviro.creditcard"); // the module's package: ".DataBinderMapperImpl" is appended
  }
}
