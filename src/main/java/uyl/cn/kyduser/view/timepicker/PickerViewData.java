package uyl.cn.kyduser.view.timepicker;

/** One item of a picker wheel: the text it shows. */
public class PickerViewData {
    private final String text;

    public PickerViewData(String text) {
        this.text = text;
    }

    public String getPickerViewText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
