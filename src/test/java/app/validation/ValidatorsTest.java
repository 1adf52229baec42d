/*
 * Checks the validator singletons at the edges of their ranges: list validators need at least one
 * item, long validators allow 0 but not -1, and the unit-interval validator takes both 0.0 and 1.0
 * but nothing beyond either end.
 */
package app.validation;

import static org.junit.Assert.assertEquals;

import app.config.validation.ObjectValidator;
import app.core.validation.ListValidator;
import app.core.validation.ValueValidator;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ValidatorsTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void listValidatorsNeedOneItemOrMore() {
        List<ListValidator> validators = Arrays.asList(NonEmptyListCheck.INSTANCE, NonEmptyChoiceListCheck.INSTANCE,
                NonEmptyListConstraint.INSTANCE, NonEmptyListGuard.INSTANCE, NonEmptyEntryListGuard.INSTANCE,
                NonEmptyListPolicy.INSTANCE, NonEmptyListRule.INSTANCE, NonEmptyOptionListRule.INSTANCE,
                NonEmptyListSpec.INSTANCE, NonEmptyListValidator.INSTANCE, NonEmptyListVerifier.INSTANCE);
        for (ListValidator validator : validators) {
            // The edge is between no items and one item, so the single "a" must pass and the empty
            // list must fail.
            assertEquals(false, validator.isValid(Collections.emptyList()));
            assertEquals(true, validator.isValid(Collections.singletonList("a")));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void longValidatorsNeedZeroOrMore() {
        // ObjectValidator takes Object, so these get a boxed Long, while the group below uses the
        // typed isAllowed.
        for (ObjectValidator validator : Arrays.asList(NonNegativeLongCheck.INSTANCE, NonNegativeLongGuard.INSTANCE,
                NonNegativeLongRule.INSTANCE, NonNegativeLongTest.INSTANCE)) {
            assertEquals(true, validator.validate(0L));
            assertEquals(false, validator.validate(-1L));
        }
        for (ValueValidator<Long> validator : Arrays.<ValueValidator<Long>>asList(NonNegativeOffsetCheck.INSTANCE,
                NonNegativeStepGuard.INSTANCE, NonNegativeDelayRule.INSTANCE, NonNegativeLongValidator.INSTANCE)) {
            assertEquals(true, validator.isAllowed(0L));
            assertEquals(false, validator.isAllowed(-1L));
        }
    }

    @Test
    public void unitIntervalIsClosed() {
        assertEquals(true, UnitIntervalValidator.INSTANCE.isAllowed(0.0));
        assertEquals(true, UnitIntervalValidator.INSTANCE.isAllowed(1.0));
        // 1.01 and -0.01 lie just outside the closed range and must both fail.
        assertEquals(false, UnitIntervalValidator.INSTANCE.isAllowed(1.01));
        assertEquals(false, UnitIntervalValidator.INSTANCE.isAllowed(-0.01));
    }
}
