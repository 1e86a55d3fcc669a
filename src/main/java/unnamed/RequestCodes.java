/*
 * Four consecutive request codes, 4096 through 4099, distinct so activity results can be told
 * apart.
 */
package unnamed;

public class RequestCodes {
  public static final int firstRequestCode = 4096;
  
  public static final int secondRequestCode = 4097;
  
  public static final int thirdRequestCode = 4098;
  
  public static final int fourthRequestCode = 4099;
}
