package app.validation;

import app.core.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidator implements ListValidator<List<? extends String>> {
    public static final NonEmptyListValidator INSTANCE = new NonEmptyListValidator();

    @Override
    public final boolean isValid(List<? extends String> list) {
        ItemListModule.Companion companion = ItemListModule.Companion;
        // Only emptiness fails here; null or blank strings inside the list still count as entries.
        return list.size() >= 1;
    }
}
