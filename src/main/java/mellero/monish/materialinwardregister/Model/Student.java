package mellero.monish.materialinwardregister.Model;

/**
 * Element type of ListOfASNSupplierListActivity.studentList, which is only declared and created.
 */
public class Student {
}
