/*
 * Defaults mark a result as failed with an empty code until set.
 */
package app.report.model;

public class BaseResult {
    public boolean success = false;

    public String resultCode = "";
}
