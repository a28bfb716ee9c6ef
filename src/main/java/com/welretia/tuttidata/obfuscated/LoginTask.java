package com.welretia.tuttidata.obfuscated;

/**
 * Login deferred while init is in flight. doLogin checks initialized itself, so if init failed the
 * login is dropped with an error log.
 */
public class LoginTask implements Runnable {
    public final String userId;
    public final String accountType;
    public final int gender;
    public final int age;
    public final TuttiDataImpl outer;

    public LoginTask(TuttiDataImpl outer, String userId, String accountType, int gender, int age) {
        this.outer = outer;
        this.userId = userId;
        this.accountType = accountType;
        this.gender = gender;
        this.age = age;
    }

    @Override
    public void run() {
        outer.doLogin(userId, accountType, gender, age);
    }
}
