package app.validation;

import app.core.model.TypedCompanion;

public final class OffsetModule {
    public static final TypedCompanion<Long> Companion = new TypedCompanion<>();
}
