/*
 * Holds an employee detail response: a list of EmployeeDetails records covering profile, contact,
 * bank deposit, employment history and screening answers. Every field is private and no accessors
 * are declared, so values are reachable only through reflection, as a field-based mapper uses.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class EmployeeDto {

    /**
     * The field name EmployeeDetails is both the list's key and the name of the nested class.
     */
    private List<EmployeeDetails> EmployeeDetails;

    public static class EmployeeDetails {

        private String EmpFirstName;
        private String EmpLastName;
        private String WorkingType;
        private String Status;
        private String AssignedEmployee;
        private String City;
        private String Zip;
        private String State;
        private String PhoneNo;
        private String EmpAlternateContact;
        private String EmpEmailId;
        /**
         * There are two direct-deposit accounts, First_ and Second_. Each has an account type,
         * ACNo, ABANo and a deposit percent kept as text, and nothing here checks the two percents
         * against each other.
         */
        private String Direct_Deposit_AC_type_First;
        private String First_ACNo;
        private String First_ABANo;
        private String First_Deposit_Percent;
        private String Direct_Deposit_AC_type_Second;
        private String Second_ACNo;
        private String Second_ABANo;
        private String Second_Deposit_Percent;
        private String SignDate;
        private String AssignDepartment;
        private String HireDate;
        private String BasePayType;
        private String BasePayAmount;
        private String TerminateDate;
        private String JobDesc;
        private String Signature;
        private String SSN_No;
        private String SSN_Image;
        private String DrivingLicenseImage;
        private String DriverLicense;
        private String DOB;
        private String MartialStatus;
        private String ProfileImage;
        private String Education;
        private String Language;
        private String Ethencity;
        private String EmailId;
        private String Address;
        private String BornIn;
        private String Worked_before;
        private String Employment_FromDate;
        private String Employment_Todate;
        private String Name_Of_Employer;
        private String Employer_PhoneNo;
        private String Employer_Address;
        private String Last_Supervisor;
        private String Leaving_Reason;
        private String Other_References;
        private String Authorized_to_work_in_US;
        private String Authorized_Explain;
        private String Reliable_Transportation;
        private String Denied_for_DriveVehicle;
        private String Denied_Explain;
        private String Misdemeanors_Charges;
        private String Misdemeanors_Explain;
        private String If_Under_Any_Medical_Treatment;
        private String Treatment_Explain;
        private String Explain_If;
        private String Summarize_Skills;
        private String CreatedBy;
        private String CreatedDate;
        private String UpdatedBy;
        private String UpdatedDate;
        /**
         * LIcenseState keeps its mixed capitals, so a name-matched key must be spelled the same
         * way.
         */
        private String LIcenseState;
        /**
         * EmployeeId and RowId are primitive int, so absent keys leave them at 0. Every other
         * field is a String and stays null.
         */
        private int EmployeeId;
        private int RowId;
        private String EmployeeType;
        /**
         * Address and EmailId sit alongside Emp-prefixed fields such as EmpAddressLine1,
         * EmpEmailId and EmpCity. These are distinct keys, and nothing here copies one into
         * another.
         */
        private String EmpAddressLine1;
        private String EmpContactNo;
        private String EmpZip ;
        private String EmpCity  ;
        private String EmpState;

        private String EmpAddressLine2;
        private String EmpPhoneNo ;


    }
}
