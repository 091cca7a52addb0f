package com.info.preventiveindore.TaskModule;

import java.io.Serializable;

/**
 * One task of GetTaskDetailByJson's "TaskDetail" array. Field names match the response keys. It is
 * passed between screens as an Intent extra, hence Serializable.
 */
public class TaskDto implements Serializable {

    /**
     * A key missing from the reply leaves its default: "" for the strings and 0 for TaskId. A key
     * sent as JSON null sets the string field to null, because Gson writes the null.
     */
    private int TaskId;
    private String TaskTitle = "";
    private String TaskDescription = "";
    private String AssignToOfficerId = "";
    private String OfficerName = "";
    private String LoginName = "";
    private String TaskDate = "";
    private String TaskDurationDate = "";
    private String Status = "";

    public int getTaskId() {
        return TaskId;
    }

    public String getTaskTitle() {
        return TaskTitle;
    }

    public String getTaskDescription() {
        return TaskDescription;
    }

    public String getAssignToOfficerId() {
        return AssignToOfficerId;
    }

    public String getOfficerName() {
        return OfficerName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getTaskDate() {
        return TaskDate;
    }

    public String getTaskDurationDate() {
        return TaskDurationDate;
    }

    public String getStatus() {
        return Status;
    }
}
