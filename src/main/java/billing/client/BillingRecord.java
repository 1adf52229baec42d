package billing.client;

import java.util.List;

/**
 * Deprecated holder of a label and a list of items.
 */
@Deprecated
public class BillingRecord {
  public String label;
  public List items;
}
