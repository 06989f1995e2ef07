// Stand-in for QuickBlox's QBUser (com.quickblox.users.model.QBUser): a chat/push account, its login,
// password and the id the service gives it at sign-up.
package com.quickblox.users.model;

public class QBUser {

    private Integer id;
    private String login;
    private String password;

    public QBUser() {
    }

    public QBUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
