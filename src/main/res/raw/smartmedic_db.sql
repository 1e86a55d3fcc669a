-- SmartMedic DB: 스키마와 기본 데이터 (DatabaseManager 가 처음 열 때 실행)

-- 권한 가중치: 권한 이름 (android.permission. 뒤), 그룹 (1: 과금, 2: 개인정보, 3: 시스템), 점수
CREATE TABLE permission_weight (name TEXT PRIMARY KEY, perm_group TEXT NOT NULL, score TEXT NOT NULL);
-- 권한 점수 계산에서 뺄 패키지
CREATE TABLE excluded_package (package_name TEXT PRIMARY KEY);
-- 설정 (key, value)
CREATE TABLE config (key TEXT PRIMARY KEY, value TEXT);

INSERT INTO permission_weight VALUES ('SEND_SMS', '1', '10.0');
INSERT INTO permission_weight VALUES ('CALL_PHONE', '1', '8.0');
INSERT INTO permission_weight VALUES ('CALL_PRIVILEGED', '1', '8.0');
INSERT INTO permission_weight VALUES ('PROCESS_OUTGOING_CALLS', '1', '6.0');
INSERT INTO permission_weight VALUES ('READ_SMS', '2', '8.0');
INSERT INTO permission_weight VALUES ('RECEIVE_SMS', '2', '7.0');
INSERT INTO permission_weight VALUES ('RECEIVE_MMS', '2', '5.0');
INSERT INTO permission_weight VALUES ('READ_CONTACTS', '2', '6.0');
INSERT INTO permission_weight VALUES ('READ_CALL_LOG', '2', '6.0');
INSERT INTO permission_weight VALUES ('READ_PHONE_STATE', '2', '4.0');
INSERT INTO permission_weight VALUES ('ACCESS_FINE_LOCATION', '2', '5.0');
INSERT INTO permission_weight VALUES ('RECORD_AUDIO', '2', '5.0');
INSERT INTO permission_weight VALUES ('CAMERA', '2', '3.0');
INSERT INTO permission_weight VALUES ('GET_ACCOUNTS', '2', '3.0');
INSERT INTO permission_weight VALUES ('INSTALL_PACKAGES', '3', '10.0');
INSERT INTO permission_weight VALUES ('REQUEST_INSTALL_PACKAGES', '3', '6.0');
INSERT INTO permission_weight VALUES ('DELETE_PACKAGES', '3', '8.0');
INSERT INTO permission_weight VALUES ('BIND_DEVICE_ADMIN', '3', '9.0');
INSERT INTO permission_weight VALUES ('BIND_ACCESSIBILITY_SERVICE', '3', '7.0');
INSERT INTO permission_weight VALUES ('SYSTEM_ALERT_WINDOW', '3', '6.0');
INSERT INTO permission_weight VALUES ('WRITE_SETTINGS', '3', '4.0');
INSERT INTO permission_weight VALUES ('RECEIVE_BOOT_COMPLETED', '3', '2.0');
