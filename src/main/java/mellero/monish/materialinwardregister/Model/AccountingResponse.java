/*
 * Carries one row that ApiService.getAccounting returns for a site code: an integer key, and a
 * financial period with its start and end dates.
 */
package mellero.monish.materialinwardregister.Model;

public class AccountingResponse {

    private Integer PKId;
    /**
     * Both dates arrive as strings, and nothing here parses them or checks their format.
     */
    private String StartDate;
    private String EndDate;
    private String FinPeriod;

    public Integer getPKId() {
        return PKId;
    }

    public void setPKId(Integer pKId) {
        this.PKId = pKId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getFinPeriod() {
        return FinPeriod;
    }

    public void setFinPeriod(String finPeriod) {
        this.FinPeriod = finPeriod;
    }

}
