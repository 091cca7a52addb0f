/*
 * Part of the services replacement (see ServicesReplacement): the operations for tasks. The store
 * starts from the "tasks" rows of services-data.json and keeps what the app adds, edits and deletes.
 * Task rows have the keys of TaskModule.TaskDto; comments those of CommentTaskDto.ComplaintComment.
 */
package com.info.preventiveindore.replacement;

import static com.info.preventiveindore.replacement.ServicesReplacement.list;
import static com.info.preventiveindore.replacement.ServicesReplacement.officerName;
import static com.info.preventiveindore.replacement.ServicesReplacement.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TaskOperations {

    private TaskOperations() {
    }

    static void register(final ServicesReplacement s) {
        final List<JsonObject> tasks = new ArrayList<>();
        final Map<Integer, JsonArray> comments = new HashMap<>();
        for (JsonElement e : s.rows("tasks", "Task").getAsJsonArray()) {
            tasks.add(e.getAsJsonObject().deepCopy());
        }
        final int[] lastId = {0};
        for (JsonObject t : tasks) {
            lastId[0] = Math.max(lastId[0], t.get("TaskId").getAsInt());
        }

        // The officer picker of AddTaskActivity (and of AddComplaintActivity): every officer.
        s.soap("GetComplaintOfficer", values -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
                JsonObject row = new JsonObject();
                row.addProperty("OfficerId", e.getAsJsonObject().get("OfficerId").getAsInt());
                row.addProperty("OfficerName", officerName(e.getAsJsonObject()));
                rows.add(row);
            }
            return list("ComplaintOfficer", rows);
        });

        // TaskId "0" adds a task; another id replaces that task's fields.
        s.soap("AddTask", values -> {
            synchronized (tasks) {
                JsonObject task = find(tasks, ServicesReplacement.value(values, "TaskId"));
                if (task == null) {
                    task = new JsonObject();
                    task.addProperty("TaskId", ++lastId[0]);
                    task.addProperty("TaskDate", now());
                    task.addProperty("LoginName", officerName(officer(s, "LoginId", ServicesReplacement.value(values, "LoginId"))));
                    tasks.add(task);
                }
                String officerId = ServicesReplacement.value(values, "AssignToOfficerId");
                JsonObject officer = officer(s, "OfficerId", officerId);
                task.addProperty("TaskTitle", ServicesReplacement.value(values, "TaskTitle"));
                task.addProperty("TaskDescription", ServicesReplacement.value(values, "TaskDescription"));
                task.addProperty("AssignToOfficerId", officerId);
                task.addProperty("OfficerName", officer == null ? "All" : officerName(officer));
                task.addProperty("CityId", ServicesReplacement.value(values, "city_id"));
                task.addProperty("Status", ServicesReplacement.value(values, "Status"));
                task.addProperty("TaskDurationDate", ServicesReplacement.value(values, "TaskDurationDate"));
                return "{\"Result\":\"True\",\"TaskId\":" + task.get("TaskId").getAsInt() + "}";
            }
        });

        // SearchTaskJson: [{"AssignToOfficerId":"","TaskTitle":"","Status":""}], empty values match all.
        s.soap("GetTaskDetailByJson", values -> {
            JsonObject filter = JsonParser.parseString(ServicesReplacement.value(values, "SearchTaskJson"))
                    .getAsJsonArray().get(0).getAsJsonObject();
            JsonArray rows = new JsonArray();
            synchronized (tasks) {
                for (JsonObject t : tasks) {
                    if (ServicesReplacement.same(text(filter, "AssignToOfficerId"), text(t, "AssignToOfficerId"))
                            && ServicesReplacement.like(text(filter, "TaskTitle"), text(t, "TaskTitle"))
                            && ServicesReplacement.like(text(filter, "Status"), text(t, "Status"))) {
                        rows.add(t.deepCopy());
                    }
                }
            }
            return list("TaskDetail", rows);
        });

        // One row per officer of the city with the number of tasks assigned to him.
        s.soap("GetOfficerWiseTaskCount", values -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
                JsonObject officer = e.getAsJsonObject();
                if (ServicesReplacement.same(ServicesReplacement.value(values, "cityid"), officer.get("CityId").getAsString())) {
                    int count = 0;
                    synchronized (tasks) {
                        for (JsonObject t : tasks) {
                            count += text(t, "AssignToOfficerId").equals(officer.get("OfficerId").getAsString()) ? 1 : 0;
                        }
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("OfficerId", officer.get("OfficerId").getAsInt());
                    row.addProperty("OfficerName", officerName(officer));
                    row.addProperty("Designation", officer.get("Role").getAsString());
                    row.addProperty("NoOfComplaint", String.valueOf(count));
                    rows.add(row);
                }
            }
            return list("OfficerTaskCount", rows);
        });

        s.soap("UpdateTaskStatus", values -> {
            synchronized (tasks) {
                JsonObject task = find(tasks, ServicesReplacement.value(values, "TaskId"));
                if (task == null) {
                    return "{\"Result\":\"False\",\"Message\":\"Update failed\"}";
                }
                task.addProperty("Status", ServicesReplacement.value(values, "Status"));
                return "{\"Result\":\"True\"}";
            }
        });

        s.soap("DeleteTask", values -> {
            synchronized (tasks) {
                JsonObject task = find(tasks, ServicesReplacement.value(values, "TaskId"));
                if (task == null) {
                    return "{\"Result\":\"False\",\"Message\":\"Delete failed\"}";
                }
                tasks.remove(task);
                return "{\"Result\":\"True\"}";
            }
        });

        s.soap("GetTaskComment", values -> {
            synchronized (comments) {
                JsonArray rows = comments.get(id(ServicesReplacement.value(values, "TaskId")));
                return rows == null ? "{\"Result\":\"False\"}" : list("TaskComment", rows.deepCopy());
            }
        });

        s.soap("AddTaskComment", values -> {
            String taskId = ServicesReplacement.value(values, "TaskId");
            synchronized (tasks) {
                if (find(tasks, taskId) == null) {
                    return "{\"Result\":\"False\"}";
                }
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("Comment", ServicesReplacement.value(values, "Comment"));
            comment.addProperty("CommentDate", now());
            comment.addProperty("PostedBy", officerName(officer(s, "LoginId", ServicesReplacement.value(values, "LoginId"))));
            synchronized (comments) {
                comments.computeIfAbsent(id(taskId), k -> new JsonArray()).add(comment);
            }
            return "{\"Result\":\"True\"}";
        });
    }

    private static JsonObject find(List<JsonObject> tasks, String taskId) {
        for (JsonObject t : tasks) {
            if (t.get("TaskId").getAsInt() == id(taskId)) {
                return t;
            }
        }
        return null;
    }

    private static int id(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject officer(ServicesReplacement s, String key, String value) {
        for (JsonElement e : s.rows("common", "Officer").getAsJsonArray()) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("M/d/yyyy h:mm:ss a", Locale.US).format(new Date());
    }
}
