/*
 * Empty public class with no members, so it carries neither state nor behaviour.
 */
package unnamed;

public class SaleKeysAccess {
}
